/*
 * Wraps an inflated account-operation dialog layout in a holder of typed view references. inflate
 * always inflates without attaching, adds the root to the parent itself when asked, and passes
 * that root to bind. bind looks up each of the eight ids under the root in field order and fails
 * fast on the first one that is absent. Only then does it build the holder, so a returned instance
 * never holds a null view.
 */
package com.dorrilix.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrilix.module_mine.R;

/**
 * Holds the views of module_mine_dialog_operate_account, found by id under its root.
 */
public final class ModuleMineDialogOperateAccountBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which narrows the return type to LinearLayout.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.ImageView ivClose;

    @NonNull
    public final android.widget.TextView tvTitle;

    @NonNull
    public final android.widget.TextView tvSubtitle;

    @NonNull
    public final android.widget.TextView tvInputEmail;

    @NonNull
    public final android.widget.EditText etInputEmail;

    @NonNull
    public final android.widget.EditText etVerifyCode;

    @NonNull
    public final android.widget.TextView btnGetVerifyCode;

    @NonNull
    public final android.widget.TextView btnOperate;

    /**
     * Private so instances come only from bind, after each view has been checked.
     */
    private ModuleMineDialogOperateAccountBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView ivClose, @NonNull android.widget.TextView tvTitle, @NonNull android.widget.TextView tvSubtitle, @NonNull android.widget.TextView tvInputEmail, @NonNull android.widget.EditText etInputEmail, @NonNull android.widget.EditText etVerifyCode, @NonNull android.widget.TextView btnGetVerifyCode, @NonNull android.widget.TextView btnOperate) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvInputEmail = tvInputEmail;
        this.etInputEmail = etInputEmail;
        this.etVerifyCode = etVerifyCode;
        this.btnGetVerifyCode = btnGetVerifyCode;
        this.btnOperate = btnOperate;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleMineDialogOperateAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach, so the caller receives a root that sits in no hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleMineDialogOperateAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding the view afterwards means bind receives the
        // layout's own root; if inflate attached, it would return the parent instead.
        View root = inflater.inflate(R.layout.module_mine_dialog_operate_account, parent, false);
        if (attachToParent) {
            // Precondition: parent must be non-null when attachToParent is true, or this call
            // throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleMineDialogOperateAccountBinding bind(@NonNull View rootView) {
        // id is reused for each lookup so every failure message names the id that was being looked
        // up.
        int id;
        id = R.id.ivClose;
        android.widget.ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
        if (ivClose == null) {
            // getResourceName turns the int id into its resource name so the exception message
            // names the missing view.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvTitle;
        android.widget.TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvSubtitle;
        android.widget.TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
        if (tvSubtitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvInputEmail;
        android.widget.TextView tvInputEmail = ViewBindings.findChildViewById(rootView, id);
        if (tvInputEmail == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.etInputEmail;
        android.widget.EditText etInputEmail = ViewBindings.findChildViewById(rootView, id);
        if (etInputEmail == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.etVerifyCode;
        android.widget.EditText etVerifyCode = ViewBindings.findChildViewById(rootView, id);
        if (etVerifyCode == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.btnGetVerifyCode;
        android.widget.TextView btnGetVerifyCode = ViewBindings.findChildViewById(rootView, id);
        if (btnGetVerifyCode == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.btnOperate;
        android.widget.TextView btnOperate = ViewBindings.findChildViewById(rootView, id);
        if (btnOperate == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The cast requires the layout's root to be a LinearLayout; any other root type throws
        // ClassCastException here.
        return new ModuleMineDialogOperateAccountBinding((android.widget.LinearLayout) rootView, ivClose, tvTitle, tvSubtitle, tvInputEmail, etInputEmail, etVerifyCode, btnGetVerifyCode, btnOperate);
    }
}
