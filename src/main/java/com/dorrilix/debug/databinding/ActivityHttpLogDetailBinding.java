/*
 * Gives typed access to the views of the activity_http_log_detail layout, whose field names split
 * into request (Req) and response (Res) groups. inflate builds the tree from that layout and
 * passes its root to bind. bind treats the root LinearLayout as linearDetail, then looks up the
 * two group containers and sixteen TextViews one by one and hands them all to the private
 * constructor. Any absent child stops the lookup and throws with its resource name, so a returned
 * binding has every field set.
 */
package com.dorrilix.debug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrilix.debug.R;

public final class ActivityHttpLogDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind takes it by casting the root rather than by an ID lookup.
   */
  @NonNull
  public final LinearLayout linearDetail;

  /**
   * Container for the request group; it is looked up by ID like the TextViews, so it must be a
   * descendant of the root.
   */
  @NonNull
  public final LinearLayout llRequest;

  @NonNull
  public final LinearLayout llResponse;

  /**
   * The only TextView outside the Req and Res naming groups; it is looked up right after the two
   * group containers.
   */
  @NonNull
  public final TextView tvContentType;

  @NonNull
  public final TextView tvReqAllUrl;

  @NonNull
  public final TextView tvReqCode;

  @NonNull
  public final TextView tvReqData;

  @NonNull
  public final TextView tvReqHeader;

  @NonNull
  public final TextView tvReqTime;

  @NonNull
  public final TextView tvReqType;

  @NonNull
  public final TextView tvReqUrl;

  @NonNull
  public final TextView tvResAllUrl;

  @NonNull
  public final TextView tvResBody;

  @NonNull
  public final TextView tvResCode;

  @NonNull
  public final TextView tvResError;

  @NonNull
  public final TextView tvResHeader;

  @NonNull
  public final TextView tvResTime;

  @NonNull
  public final TextView tvResType;

  @NonNull
  public final TextView tvResUrl;

  /**
   * Argument order must match the call at the end of bind exactly; the twenty parameters share a
   * few types, so a swapped pair of TextViews would compile and show data in the wrong view.
   */
  private ActivityHttpLogDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearDetail, @NonNull LinearLayout llRequest,
      @NonNull LinearLayout llResponse, @NonNull TextView tvContentType,
      @NonNull TextView tvReqAllUrl, @NonNull TextView tvReqCode, @NonNull TextView tvReqData,
      @NonNull TextView tvReqHeader, @NonNull TextView tvReqTime, @NonNull TextView tvReqType,
      @NonNull TextView tvReqUrl, @NonNull TextView tvResAllUrl, @NonNull TextView tvResBody,
      @NonNull TextView tvResCode, @NonNull TextView tvResError, @NonNull TextView tvResHeader,
      @NonNull TextView tvResTime, @NonNull TextView tvResType, @NonNull TextView tvResUrl) {
    this.rootView = rootView;
    this.linearDetail = linearDetail;
    this.llRequest = llRequest;
    this.llResponse = llResponse;
    this.tvContentType = tvContentType;
    this.tvReqAllUrl = tvReqAllUrl;
    this.tvReqCode = tvReqCode;
    this.tvReqData = tvReqData;
    this.tvReqHeader = tvReqHeader;
    this.tvReqTime = tvReqTime;
    this.tvReqType = tvReqType;
    this.tvReqUrl = tvReqUrl;
    this.tvResAllUrl = tvResAllUrl;
    this.tvResBody = tvResBody;
    this.tvResCode = tvResCode;
    this.tvResError = tvResError;
    this.tvResHeader = tvResHeader;
    this.tvResTime = tvResTime;
    this.tvResType = tvResType;
    this.tvResUrl = tvResUrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHttpLogDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, since addView is called on it; passing it
   * to the inflater only resolves the root's layout parameters.
   */
  @NonNull
  public static ActivityHttpLogDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_http_log_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHttpLogDetailBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out so its ID can be reported.
    int id;
    missingId: {
      // Casting first means a root that is not a LinearLayout throws ClassCastException before any
      // of the eighteen child lookups, instead of a missing-view error.
      LinearLayout linearDetail = (LinearLayout) rootView;

      // Each lookup sets id before searching, so when one fails, id still holds that view's ID for
      // the message below; for example, if tv_res_body is absent, the eleven lookups before it
      // succeed and the exception names tv_res_body.
      id = R.id.ll_request;
      LinearLayout llRequest = ViewBindings.findChildViewById(rootView, id);
      if (llRequest == null) {
        break missingId;
      }

      id = R.id.ll_response;
      LinearLayout llResponse = ViewBindings.findChildViewById(rootView, id);
      if (llResponse == null) {
        break missingId;
      }

      id = R.id.tv_content_type;
      TextView tvContentType = ViewBindings.findChildViewById(rootView, id);
      if (tvContentType == null) {
        break missingId;
      }

      id = R.id.tv_req_allUrl;
      TextView tvReqAllUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvReqAllUrl == null) {
        break missingId;
      }

      id = R.id.tv_req_code;
      TextView tvReqCode = ViewBindings.findChildViewById(rootView, id);
      if (tvReqCode == null) {
        break missingId;
      }

      id = R.id.tv_req_data;
      TextView tvReqData = ViewBindings.findChildViewById(rootView, id);
      if (tvReqData == null) {
        break missingId;
      }

      id = R.id.tv_req_header;
      TextView tvReqHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvReqHeader == null) {
        break missingId;
      }

      id = R.id.tv_req_time;
      TextView tvReqTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReqTime == null) {
        break missingId;
      }

      id = R.id.tv_req_type;
      TextView tvReqType = ViewBindings.findChildViewById(rootView, id);
      if (tvReqType == null) {
        break missingId;
      }

      id = R.id.tv_req_url;
      TextView tvReqUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvReqUrl == null) {
        break missingId;
      }

      id = R.id.tv_res_allUrl;
      TextView tvResAllUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvResAllUrl == null) {
        break missingId;
      }

      id = R.id.tv_res_body;
      TextView tvResBody = ViewBindings.findChildViewById(rootView, id);
      if (tvResBody == null) {
        break missingId;
      }

      id = R.id.tv_res_code;
      TextView tvResCode = ViewBindings.findChildViewById(rootView, id);
      if (tvResCode == null) {
        break missingId;
      }

      id = R.id.tv_res_error;
      TextView tvResError = ViewBindings.findChildViewById(rootView, id);
      if (tvResError == null) {
        break missingId;
      }

      id = R.id.tv_res_header;
      TextView tvResHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvResHeader == null) {
        break missingId;
      }

      id = R.id.tv_res_time;
      TextView tvResTime = ViewBindings.findChildViewById(rootView, id);
      if (tvResTime == null) {
        break missingId;
      }

      id = R.id.tv_res_type;
      TextView tvResType = ViewBindings.findChildViewById(rootView, id);
      if (tvResType == null) {
        break missingId;
      }

      id = R.id.tv_res_url;
      TextView tvResUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvResUrl == null) {
        break missingId;
      }

      // Reached only when all eighteen children were found, so none of the constructor arguments
      // is null.
      return new ActivityHttpLogDetailBinding((LinearLayout) rootView, linearDetail, llRequest,
          llResponse, tvContentType, tvReqAllUrl, tvReqCode, tvReqData, tvReqHeader, tvReqTime,
          tvReqType, tvReqUrl, tvResAllUrl, tvResBody, tvResCode, tvResError, tvResHeader, tvResTime,
          tvResType, tvResUrl);
    }
    // Turns the numeric ID into its package:type/name resource name so the message identifies the
    // view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
