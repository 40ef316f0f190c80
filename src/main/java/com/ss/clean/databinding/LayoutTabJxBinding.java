/*
 * Wraps one inflated layout and holds direct references to its image views, linear layouts, text
 * views and single RecyclerView, so callers avoid repeated view lookups. Callers either inflate
 * the layout through inflate, which hands the new root to bind, or pass an existing root straight
 * to bind. bind looks up each child by ID in a fixed order and stops at the first one that is
 * absent, turning that ID into an exception message. Only a complete set of views reaches the
 * private constructor, so every public field of a returned instance refers to a view that was
 * found.
 */
package com.ss.clean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ss.clean.R;

/**
 * Immutable holder: instances come only from bind, and the object keeps no state beyond the view
 * references taken at construction.
 */
public final class LayoutTabJxBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot so the ViewBinding contract has a single entry point
   * to the top-level view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public final fields are read directly by callers. Each is non-null because bind throws before
   * construction if any lookup fails.
   */
  @NonNull
  public final ImageView ivBottomCsw;

  @NonNull
  public final ImageView ivBottomJcSes;

  @NonNull
  public final ImageView ivBottomJsYq;

  @NonNull
  public final ImageView ivBottomScYj;

  @NonNull
  public final ImageView ivCsw;

  @NonNull
  public final ImageView ivFsw;

  @NonNull
  public final ImageView ivJcSes;

  @NonNull
  public final ImageView ivJrTs;

  @NonNull
  public final ImageView ivJsYq;

  @NonNull
  public final ImageView ivXsJy;

  @NonNull
  public final LinearLayout llCsw;

  @NonNull
  public final LinearLayout llEsbXx;

  @NonNull
  public final LinearLayout llFsw;

  @NonNull
  public final LinearLayout llJcSes;

  @NonNull
  public final LinearLayout llJrTs;

  @NonNull
  public final LinearLayout llJsYq;

  @NonNull
  public final LinearLayout llPzBj;

  @NonNull
  public final LinearLayout llXsJy;

  @NonNull
  public final LinearLayout llXsw;

  /**
   * The only list view in the binding. Its ID, like several text view IDs below, is resolved
   * through the R class of com.cdyz.memory.optimizer rather than com.ss.clean.R.
   */
  @NonNull
  public final RecyclerView rcScYj;

  @NonNull
  public final TextView tvCsw;

  @NonNull
  public final TextView tvCswText;

  @NonNull
  public final TextView tvEsbXx;

  @NonNull
  public final TextView tvEsbXxText;

  @NonNull
  public final TextView tvFsw;

  @NonNull
  public final TextView tvFswText;

  @NonNull
  public final TextView tvJcSes;

  @NonNull
  public final TextView tvJcSesText;

  @NonNull
  public final TextView tvJrTs;

  @NonNull
  public final TextView tvJrTsTextOne;

  @NonNull
  public final TextView tvJsYq;

  @NonNull
  public final TextView tvJsYqTextOne;

  @NonNull
  public final TextView tvLookAll;

  @NonNull
  public final TextView tvPzBj;

  @NonNull
  public final TextView tvPzBjText;

  @NonNull
  public final TextView tvScYj;

  @NonNull
  public final TextView tvXsJy;

  @NonNull
  public final TextView tvXsJyTextOne;

  @NonNull
  public final TextView tvXsw;

  @NonNull
  public final TextView tvXswText;

  /**
   * Private so that the all-views-present guarantee of bind cannot be bypassed. Arguments arrive
   * in the same order bind looks them up.
   */
  private LayoutTabJxBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBottomCsw,
      @NonNull ImageView ivBottomJcSes, @NonNull ImageView ivBottomJsYq,
      @NonNull ImageView ivBottomScYj, @NonNull ImageView ivCsw, @NonNull ImageView ivFsw,
      @NonNull ImageView ivJcSes, @NonNull ImageView ivJrTs, @NonNull ImageView ivJsYq,
      @NonNull ImageView ivXsJy, @NonNull LinearLayout llCsw, @NonNull LinearLayout llEsbXx,
      @NonNull LinearLayout llFsw, @NonNull LinearLayout llJcSes, @NonNull LinearLayout llJrTs,
      @NonNull LinearLayout llJsYq, @NonNull LinearLayout llPzBj, @NonNull LinearLayout llXsJy,
      @NonNull LinearLayout llXsw, @NonNull RecyclerView rcScYj, @NonNull TextView tvCsw,
      @NonNull TextView tvCswText, @NonNull TextView tvEsbXx, @NonNull TextView tvEsbXxText,
      @NonNull TextView tvFsw, @NonNull TextView tvFswText, @NonNull TextView tvJcSes,
      @NonNull TextView tvJcSesText, @NonNull TextView tvJrTs, @NonNull TextView tvJrTsTextOne,
      @NonNull TextView tvJsYq, @NonNull TextView tvJsYqTextOne, @NonNull TextView tvLookAll,
      @NonNull TextView tvPzBj, @NonNull TextView tvPzBjText, @NonNull TextView tvScYj,
      @NonNull TextView tvXsJy, @NonNull TextView tvXsJyTextOne, @NonNull TextView tvXsw,
      @NonNull TextView tvXswText) {
    // Plain field assignment with no copying or validation; the null checks have already happened
    // in bind.
    this.rootView = rootView;
    this.ivBottomCsw = ivBottomCsw;
    this.ivBottomJcSes = ivBottomJcSes;
    this.ivBottomJsYq = ivBottomJsYq;
    this.ivBottomScYj = ivBottomScYj;
    this.ivCsw = ivCsw;
    this.ivFsw = ivFsw;
    this.ivJcSes = ivJcSes;
    this.ivJrTs = ivJrTs;
    this.ivJsYq = ivJsYq;
    this.ivXsJy = ivXsJy;
    this.llCsw = llCsw;
    this.llEsbXx = llEsbXx;
    this.llFsw = llFsw;
    this.llJcSes = llJcSes;
    this.llJrTs = llJrTs;
    this.llJsYq = llJsYq;
    this.llPzBj = llPzBj;
    this.llXsJy = llXsJy;
    this.llXsw = llXsw;
    this.rcScYj = rcScYj;
    this.tvCsw = tvCsw;
    this.tvCswText = tvCswText;
    this.tvEsbXx = tvEsbXx;
    this.tvEsbXxText = tvEsbXxText;
    this.tvFsw = tvFsw;
    this.tvFswText = tvFswText;
    this.tvJcSes = tvJcSes;
    this.tvJcSesText = tvJcSesText;
    this.tvJrTs = tvJrTs;
    this.tvJrTsTextOne = tvJrTsTextOne;
    this.tvJsYq = tvJsYq;
    this.tvJsYqTextOne = tvJsYqTextOne;
    this.tvLookAll = tvLookAll;
    this.tvPzBj = tvPzBj;
    this.tvPzBjText = tvPzBjText;
    this.tvScYj = tvScYj;
    this.tvXsJy = tvXsJy;
    this.tvXsJyTextOne = tvXsJyTextOne;
    this.tvXsw = tvXsw;
    this.tvXswText = tvXswText;
  }

  /**
   * Returns the ConstraintLayout that bind cast from its argument, the same object every time.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload for a detached root: no parent means the layout's root parameters are not
   * resolved against any container.
   */
  @NonNull
  public static LayoutTabJxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates, optionally attaches, then binds. When attachToParent is true, parent must be
   * non-null, because parent.addView is called on it directly.
   */
  @NonNull
  public static LayoutTabJxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment, so the parent only supplies layout parameters here. This
    // keeps the returned View the layout root rather than the parent, which bind needs for its
    // cast and lookups.
    View root = inflater.inflate(R.layout.layout_tab_jx, parent, false);
    // Attaching by hand after inflation gives the same end result as inflating with attachment
    // enabled, while still letting bind receive the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException if rootView is not a ConstraintLayout, and NullPointerException
   * naming the first absent child ID otherwise. findViewById searches rootView and its
   * descendants, so the root itself may also match an ID.
   */
  @NonNull
  public static LayoutTabJxBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up. After a break it still names the view that was
    // missing, which the code after the block reports.
    int id;
    // Labeled block used as an early-exit path: any break skips the constructor call and falls
    // through to the error at the end of the method.
    missingId: {
      // Lookups run in field order. For example, if tv_fsw were absent, the 25 lookups before it
      // would succeed, id would hold R.id.tv_fsw, and the break would report that ID even if later
      // views were also missing.
      id = R.id.iv_bottom_csw;
      ImageView ivBottomCsw = rootView.findViewById(id);
      if (ivBottomCsw == null) {
        break missingId;
      }

      id = R.id.iv_bottom_jc_ses;
      ImageView ivBottomJcSes = rootView.findViewById(id);
      if (ivBottomJcSes == null) {
        break missingId;
      }

      id = R.id.iv_bottom_js_yq;
      ImageView ivBottomJsYq = rootView.findViewById(id);
      if (ivBottomJsYq == null) {
        break missingId;
      }

      id = R.id.iv_bottom_sc_yj;
      ImageView ivBottomScYj = rootView.findViewById(id);
      if (ivBottomScYj == null) {
        break missingId;
      }

      id = R.id.iv_csw;
      ImageView ivCsw = rootView.findViewById(id);
      if (ivCsw == null) {
        break missingId;
      }

      id = R.id.iv_fsw;
      ImageView ivFsw = rootView.findViewById(id);
      if (ivFsw == null) {
        break missingId;
      }

      id = R.id.iv_jc_ses;
      ImageView ivJcSes = rootView.findViewById(id);
      if (ivJcSes == null) {
        break missingId;
      }

      id = R.id.iv_jr_ts;
      ImageView ivJrTs = rootView.findViewById(id);
      if (ivJrTs == null) {
        break missingId;
      }

      id = R.id.iv_js_yq;
      ImageView ivJsYq = rootView.findViewById(id);
      if (ivJsYq == null) {
        break missingId;
      }

      id = R.id.iv_xs_jy;
      ImageView ivXsJy = rootView.findViewById(id);
      if (ivXsJy == null) {
        break missingId;
      }

      id = R.id.ll_csw;
      LinearLayout llCsw = rootView.findViewById(id);
      if (llCsw == null) {
        break missingId;
      }

      id = R.id.ll_esb_xx;
      LinearLayout llEsbXx = rootView.findViewById(id);
      if (llEsbXx == null) {
        break missingId;
      }

      id = R.id.ll_fsw;
      LinearLayout llFsw = rootView.findViewById(id);
      if (llFsw == null) {
        break missingId;
      }

      id = R.id.ll_jc_ses;
      LinearLayout llJcSes = rootView.findViewById(id);
      if (llJcSes == null) {
        break missingId;
      }

      id = R.id.ll_jr_ts;
      LinearLayout llJrTs = rootView.findViewById(id);
      if (llJrTs == null) {
        break missingId;
      }

      id = R.id.ll_js_yq;
      LinearLayout llJsYq = rootView.findViewById(id);
      if (llJsYq == null) {
        break missingId;
      }

      id = R.id.ll_pz_bj;
      LinearLayout llPzBj = rootView.findViewById(id);
      if (llPzBj == null) {
        break missingId;
      }

      id = R.id.ll_xs_jy;
      LinearLayout llXsJy = rootView.findViewById(id);
      if (llXsJy == null) {
        break missingId;
      }

      id = R.id.ll_xsw;
      LinearLayout llXsw = rootView.findViewById(id);
      if (llXsw == null) {
        break missingId;
      }

      // Taken from a different R class than the IDs around it. Both classes must resolve the name
      // to the ID actually used in layout_tab_jx, or this lookup returns null and bind fails here.
      id = com.cdyz.memory.optimizer.R.id.rc_sc_yj;
      RecyclerView rcScYj = rootView.findViewById(id);
      if (rcScYj == null) {
        break missingId;
      }

      id = R.id.tv_csw;
      TextView tvCsw = rootView.findViewById(id);
      if (tvCsw == null) {
        break missingId;
      }

      id = com.cdyz.memory.optimizer.R.id.tv_csw_text;
      TextView tvCswText = rootView.findViewById(id);
      if (tvCswText == null) {
        break missingId;
      }

      id = R.id.tv_esb_xx;
      TextView tvEsbXx = rootView.findViewById(id);
      if (tvEsbXx == null) {
        break missingId;
      }

      id = com.cdyz.memory.optimizer.R.id.tv_esb_xx_text;
      TextView tvEsbXxText = rootView.findViewById(id);
      if (tvEsbXxText == null) {
        break missingId;
      }

      id = R.id.tv_fsw;
      TextView tvFsw = rootView.findViewById(id);
      if (tvFsw == null) {
        break missingId;
      }

      id = com.cdyz.memory.optimizer.R.id.tv_fsw_text;
      TextView tvFswText = rootView.findViewById(id);
      if (tvFswText == null) {
        break missingId;
      }

      id = R.id.tv_jc_ses;
      TextView tvJcSes = rootView.findViewById(id);
      if (tvJcSes == null) {
        break missingId;
      }

      id = com.cdyz.memory.optimizer.R.id.tv_jc_ses_text;
      TextView tvJcSesText = rootView.findViewById(id);
      if (tvJcSesText == null) {
        break missingId;
      }

      id = R.id.tv_jr_ts;
      TextView tvJrTs = rootView.findViewById(id);
      if (tvJrTs == null) {
        break missingId;
      }

      id = com.cdyz.memory.optimizer.R.id.tv_jr_ts_text_one;
      TextView tvJrTsTextOne = rootView.findViewById(id);
      if (tvJrTsTextOne == null) {
        break missingId;
      }

      id = R.id.tv_js_yq;
      TextView tvJsYq = rootView.findViewById(id);
      if (tvJsYq == null) {
        break missingId;
      }

      id = com.cdyz.memory.optimizer.R.id.tv_js_yq_text_one;
      TextView tvJsYqTextOne = rootView.findViewById(id);
      if (tvJsYqTextOne == null) {
        break missingId;
      }

      // Another ID read from the com.cdyz.memory.optimizer R class. This is the only text view
      // here without a matching image view or linear layout lookup.
      id = com.cdyz.memory.optimizer.R.id.tv_look_all;
      TextView tvLookAll = rootView.findViewById(id);
      if (tvLookAll == null) {
        break missingId;
      }

      id = R.id.tv_pz_bj;
      TextView tvPzBj = rootView.findViewById(id);
      if (tvPzBj == null) {
        break missingId;
      }

      id = R.id.tv_pz_bj_text;
      TextView tvPzBjText = rootView.findViewById(id);
      if (tvPzBjText == null) {
        break missingId;
      }

      id = R.id.tv_sc_yj;
      TextView tvScYj = rootView.findViewById(id);
      if (tvScYj == null) {
        break missingId;
      }

      id = R.id.tv_xs_jy;
      TextView tvXsJy = rootView.findViewById(id);
      if (tvXsJy == null) {
        break missingId;
      }

      id = com.cdyz.memory.optimizer.R.id.tv_xs_jy_text_one;
      TextView tvXsJyTextOne = rootView.findViewById(id);
      if (tvXsJyTextOne == null) {
        break missingId;
      }

      id = R.id.tv_xsw;
      TextView tvXsw = rootView.findViewById(id);
      if (tvXsw == null) {
        break missingId;
      }

      id = com.cdyz.memory.optimizer.R.id.tv_xsw_text;
      TextView tvXswText = rootView.findViewById(id);
      if (tvXswText == null) {
        break missingId;
      }

      // Reached only when all 40 child lookups returned non-null. The cast is unchecked until this
      // point, so a root of another type fails here rather than earlier.
      return new LayoutTabJxBinding((ConstraintLayout) rootView, ivBottomCsw, ivBottomJcSes,
          ivBottomJsYq, ivBottomScYj, ivCsw, ivFsw, ivJcSes, ivJrTs, ivJsYq, ivXsJy, llCsw, llEsbXx,
          llFsw, llJcSes, llJrTs, llJsYq, llPzBj, llXsJy, llXsw, rcScYj, tvCsw, tvCswText, tvEsbXx,
          tvEsbXxText, tvFsw, tvFswText, tvJcSes, tvJcSesText, tvJrTs, tvJrTsTextOne, tvJsYq,
          tvJsYqTextOne, tvLookAll, tvPzBj, tvPzBjText, tvScYj, tvXsJy, tvXsJyTextOne, tvXsw,
          tvXswText);
    }
    // getResourceName turns the numeric ID into its package:type/entry form so the message names
    // the view. For an ID with no resource entry, this call itself throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown instead of returning null, so callers never receive a
    // partially bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
