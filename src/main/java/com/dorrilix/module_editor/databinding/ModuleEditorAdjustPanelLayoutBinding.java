/*
 * Holds the views of the brightness and contrast adjust panel: two icons, two AppCompatSeekBars
 * and two labels under a ConstraintLayout root. inflate builds the panel layout and passes its
 * root to bind. bind finds each required child by id and throws if any is missing, so a returned
 * binding always has every field set. The fields never change after construction.
 */
package com.dorrilix.module_editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrilix.module_editor.R;

public final class ModuleEditorAdjustPanelLayoutBinding implements ViewBinding {
   @NonNull
   public final ImageView ivBrightness;
   @NonNull
   public final ImageView ivContrast;
   @NonNull
   public final AppCompatSeekBar sbBrightness;
   @NonNull
   public final AppCompatSeekBar sbContrast;
   @NonNull
   public final TextView tvBrightness;
   @NonNull
   public final TextView tvContrast;
   @NonNull
   private final ConstraintLayout rootView;

   private ModuleEditorAdjustPanelLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBrightness, @NonNull ImageView ivContrast, @NonNull AppCompatSeekBar sbBrightness, @NonNull AppCompatSeekBar sbContrast, @NonNull TextView tvBrightness, @NonNull TextView tvContrast) {
      this.rootView = rootView;
      this.ivBrightness = ivBrightness;
      this.ivContrast = ivContrast;
      this.sbBrightness = sbBrightness;
      this.sbContrast = sbContrast;
      this.tvBrightness = tvBrightness;
      this.tvContrast = tvContrast;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      // Returns the ConstraintLayout that bind cast and passed in.
      return this.rootView;
   }

   @NonNull
   public static ModuleEditorAdjustPanelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
      // Gives a detached panel with no parent.
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static ModuleEditorAdjustPanelLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Always inflates with false, so parent only supplies layout params; any attaching is done
      // by addView below, and a null parent with attachToParent true throws a NullPointerException
      // there.
      View root = inflater.inflate(R.layout.module_editor_adjust_panel_layout, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static ModuleEditorAdjustPanelLayoutBinding bind(@NonNull View rootView) {
      // id is reset before each lookup, so when one lookup returns null the message names that
      // first missing child; for example, if sbContrast is absent the chain stops at its check
      // with id equal to R.id.sbContrast.
      int id = R.id.ivBrightness;
      ImageView ivBrightness = (ImageView)ViewBindings.findChildViewById(rootView, id);
      if (ivBrightness != null) {
         id = R.id.ivContrast;
         ImageView ivContrast = (ImageView)ViewBindings.findChildViewById(rootView, id);
         if (ivContrast != null) {
            id = R.id.sbBrightness;
            AppCompatSeekBar sbBrightness = (AppCompatSeekBar)ViewBindings.findChildViewById(rootView, id);
            if (sbBrightness != null) {
               id = R.id.sbContrast;
               AppCompatSeekBar sbContrast = (AppCompatSeekBar)ViewBindings.findChildViewById(rootView, id);
               if (sbContrast != null) {
                  id = R.id.tvBrightness;
                  TextView tvBrightness = (TextView)ViewBindings.findChildViewById(rootView, id);
                  if (tvBrightness != null) {
                     id = R.id.tvContrast;
                     TextView tvContrast = (TextView)ViewBindings.findChildViewById(rootView, id);
                     if (tvContrast != null) {
                        // The cast needs the layout's root to be a ConstraintLayout, or it throws
                        // ClassCastException.
                        return new ModuleEditorAdjustPanelLayoutBinding((ConstraintLayout)rootView, ivBrightness, ivContrast, sbBrightness, sbContrast, tvBrightness, tvContrast);
                     }
                  }
               }
            }
         }
      }

      // Reached only after a lookup failed; getResourceName turns the numeric id into its resource
      // name for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
