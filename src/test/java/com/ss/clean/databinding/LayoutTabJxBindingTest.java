/*
 * Checks LayoutTabJxBinding: inflate must bind each field to the view with the matching id, with
 * or without a parent. bind must fail with a message that names the id it could not find.
 */
package com.ss.clean.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ss.clean.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LayoutTabJxBindingTest {
    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    @Test
    public void inflateBindsTheLayoutsViews() {
        LayoutTabJxBinding binding = LayoutTabJxBinding.inflate(inflater);
        assertNotNull(binding.getRoot());
        // Each field must be the very view found in the inflated tree; llPzBj must be tvPzBj's
        // direct parent.
        assertSame(binding.ivBottomCsw, binding.getRoot().findViewById(R.id.iv_bottom_csw));
        assertSame(binding.rcScYj, binding.getRoot().findViewById(R.id.rc_sc_yj));
        assertSame(binding.tvXswText, binding.getRoot().findViewById(R.id.tv_xsw_text));
        assertSame(binding.llPzBj, binding.tvPzBj.getParent());

        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        // With attachToParent true, the root is added to parent, so parent gains exactly one child
        // and it is the root.
        LayoutTabJxBinding attached = LayoutTabJxBinding.inflate(inflater, parent, true);
        assertEquals(1, parent.getChildCount());
        assertSame(attached.getRoot(), parent.getChildAt(0));
    }

    @Test
    public void bindNamesTheMissingId() {
        LayoutTabJxBinding binding = LayoutTabJxBinding.inflate(inflater);
        ((ViewGroup) binding.tvLookAll.getParent()).removeView(binding.tvLookAll);
        try {
            LayoutTabJxBinding.bind(binding.getRoot());
            fail("bind accepted a tree without tv_look_all");
        } catch (NullPointerException e) {
            // The NullPointerException message must end with the resource name "id/tv_look_all";
            // passing it to assertTrue shows it if the check fails.
            assertTrue(e.getMessage(), e.getMessage().endsWith("id/tv_look_all"));
        }
    }
}
