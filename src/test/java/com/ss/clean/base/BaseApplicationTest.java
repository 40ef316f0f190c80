/*
 * Checks that Robolectric starts the app as a BaseApplication and that its onCreate has stored
 * that same object as the app context.
 */
package com.ss.clean.base;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BaseApplicationTest {
    @Test
    public void hostStartsBaseApplicationAndItKeepsItsContext() {
        Application application = RuntimeEnvironment.getApplication();
        assertTrue(application instanceof BaseApplication);
        assertSame(application, BaseApplication.getAppContext());
    }
}
