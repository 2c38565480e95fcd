/*
 * Binds the data-entry screen's layout to typed references. inflate builds the view tree from the
 * layout resource and passes its root to bind. bind looks up each expected child by id and, only
 * when every one is found, hands them with the root to the private constructor. The result exposes
 * the views as final fields and the root through getRoot, so callers reach each view without their
 * own lookups. A layout lacking any listed id makes bind throw rather than return a partly filled
 * binding.
 */
package quaravel.qq2541225900.pandian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import quaravel.qq2541225900.pandian.R;

public final class ActivityDataEntryBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; bind casts the inflated root to RelativeLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public view field is non-null by construction, since bind calls the constructor only
   * after all lookups succeed.
   */
  @NonNull
  public final Button btAddress;

  @NonNull
  public final Button btCode;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etNo;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout llCreateDetail1;

  @NonNull
  public final LinearLayout llCreateDetail11;

  @NonNull
  public final LinearLayout llCreateDetail12;

  @NonNull
  public final LinearLayout llCreateDetail3;

  @NonNull
  public final LinearLayout llCreateDetail4;

  @NonNull
  public final LinearLayout llCreateDetail5;

  @NonNull
  public final LinearLayout llCreateDetail6;

  @NonNull
  public final RecyclerView rvLinear;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCodeName;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvProductColorvalue;

  @NonNull
  public final TextView tvProductCount;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductSize;

  @NonNull
  public final TextView tvProductSizevalue;

  @NonNull
  public final TextView tvProductSum;

  @NonNull
  public final TextView tvProductValue;

  /**
   * Private so that instances come only from bind, which has already checked each argument; it
   * just stores references and does no checking of its own.
   */
  private ActivityDataEntryBinding(@NonNull RelativeLayout rootView, @NonNull Button btAddress,
      @NonNull Button btCode, @NonNull Button btnBack, @NonNull EditText etAddress,
      @NonNull EditText etCode, @NonNull EditText etNo, @NonNull LinearLayout ll1,
      @NonNull LinearLayout ll2, @NonNull LinearLayout llCreateDetail1,
      @NonNull LinearLayout llCreateDetail11, @NonNull LinearLayout llCreateDetail12,
      @NonNull LinearLayout llCreateDetail3, @NonNull LinearLayout llCreateDetail4,
      @NonNull LinearLayout llCreateDetail5, @NonNull LinearLayout llCreateDetail6,
      @NonNull RecyclerView rvLinear, @NonNull TextView tvAddress, @NonNull TextView tvCodeName,
      @NonNull TextView tvNo, @NonNull TextView tvProductColorvalue,
      @NonNull TextView tvProductCount, @NonNull TextView tvProductName,
      @NonNull TextView tvProductSize, @NonNull TextView tvProductSizevalue,
      @NonNull TextView tvProductSum, @NonNull TextView tvProductValue) {
    this.rootView = rootView;
    this.btAddress = btAddress;
    this.btCode = btCode;
    this.btnBack = btnBack;
    this.etAddress = etAddress;
    this.etCode = etCode;
    this.etNo = etNo;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.llCreateDetail1 = llCreateDetail1;
    this.llCreateDetail11 = llCreateDetail11;
    this.llCreateDetail12 = llCreateDetail12;
    this.llCreateDetail3 = llCreateDetail3;
    this.llCreateDetail4 = llCreateDetail4;
    this.llCreateDetail5 = llCreateDetail5;
    this.llCreateDetail6 = llCreateDetail6;
    this.rvLinear = rvLinear;
    this.tvAddress = tvAddress;
    this.tvCodeName = tvCodeName;
    this.tvNo = tvNo;
    this.tvProductColorvalue = tvProductColorvalue;
    this.tvProductCount = tvProductCount;
    this.tvProductName = tvProductName;
    this.tvProductSize = tvProductSize;
    this.tvProductSizevalue = tvProductSizevalue;
    this.tvProductSum = tvProductSum;
    this.tvProductValue = tvProductValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so layout attributes that need a parent to build layout params are
   * not applied to the root.
   */
  @NonNull
  public static ActivityDataEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDataEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on because inflate with true returns the parent rather than the
    // inflated root, and bind needs the root; attaching is done separately below. When
    // attachToParent is true the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_data_entry, parent, false);
    if (attachToParent) {
      // Because parent was given to inflate, the root already carries layout params built from its
      // attributes for this parent type, and addView keeps them.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in a fixed order, from bt_address to tv_product_value, and reports only the
   * first one missing; views found before it are discarded.
   */
  @NonNull
  public static ActivityDataEntryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.bt_address;
      // The lookup is typed by the local variable, so a view whose id matches but whose class
      // differs raises ClassCastException here instead of the missing-view error.
      Button btAddress = ViewBindings.findChildViewById(rootView, id);
      if (btAddress == null) {
        break missingId;
      }

      id = R.id.bt_code;
      Button btCode = ViewBindings.findChildViewById(rootView, id);
      if (btCode == null) {
        break missingId;
      }

      id = R.id.btn_back;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.et_address;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_no;
      EditText etNo = ViewBindings.findChildViewById(rootView, id);
      if (etNo == null) {
        break missingId;
      }

      id = R.id.ll_1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll_2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll_create_detail_1;
      LinearLayout llCreateDetail1 = ViewBindings.findChildViewById(rootView, id);
      if (llCreateDetail1 == null) {
        break missingId;
      }

      // The id ll_create_detail_1_1 is held as llCreateDetail11, so field names alone do not
      // separate it from a plain detail-11 id; go by the R.id names here when matching fields to
      // layout views.
      id = R.id.ll_create_detail_1_1;
      LinearLayout llCreateDetail11 = ViewBindings.findChildViewById(rootView, id);
      if (llCreateDetail11 == null) {
        break missingId;
      }

      id = R.id.ll_create_detail_1_2;
      LinearLayout llCreateDetail12 = ViewBindings.findChildViewById(rootView, id);
      if (llCreateDetail12 == null) {
        break missingId;
      }

      id = R.id.ll_create_detail_3;
      LinearLayout llCreateDetail3 = ViewBindings.findChildViewById(rootView, id);
      if (llCreateDetail3 == null) {
        break missingId;
      }

      id = R.id.ll_create_detail_4;
      LinearLayout llCreateDetail4 = ViewBindings.findChildViewById(rootView, id);
      if (llCreateDetail4 == null) {
        break missingId;
      }

      id = R.id.ll_create_detail_5;
      LinearLayout llCreateDetail5 = ViewBindings.findChildViewById(rootView, id);
      if (llCreateDetail5 == null) {
        break missingId;
      }

      id = R.id.ll_create_detail_6;
      LinearLayout llCreateDetail6 = ViewBindings.findChildViewById(rootView, id);
      if (llCreateDetail6 == null) {
        break missingId;
      }

      // rvLinear is found like the other views; no adapter or layout manager is set here, so the
      // screen using the binding must attach them.
      id = R.id.rv_linear;
      RecyclerView rvLinear = ViewBindings.findChildViewById(rootView, id);
      if (rvLinear == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_code_name;
      TextView tvCodeName = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeName == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_product_colorvalue;
      TextView tvProductColorvalue = ViewBindings.findChildViewById(rootView, id);
      if (tvProductColorvalue == null) {
        break missingId;
      }

      id = R.id.tv_product_count;
      TextView tvProductCount = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCount == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_size;
      TextView tvProductSize = ViewBindings.findChildViewById(rootView, id);
      if (tvProductSize == null) {
        break missingId;
      }

      id = R.id.tv_product_sizevalue;
      TextView tvProductSizevalue = ViewBindings.findChildViewById(rootView, id);
      if (tvProductSizevalue == null) {
        break missingId;
      }

      id = R.id.tv_product_sum;
      TextView tvProductSum = ViewBindings.findChildViewById(rootView, id);
      if (tvProductSum == null) {
        break missingId;
      }

      id = R.id.tv_product_value;
      TextView tvProductValue = ViewBindings.findChildViewById(rootView, id);
      if (tvProductValue == null) {
        break missingId;
      }

      // Reached only when all 26 child views were found; the root cast comes last, so a wrong root
      // type surfaces here as ClassCastException.
      return new ActivityDataEntryBinding((RelativeLayout) rootView, btAddress, btCode, btnBack,
          etAddress, etCode, etNo, ll1, ll2, llCreateDetail1, llCreateDetail11, llCreateDetail12,
          llCreateDetail3, llCreateDetail4, llCreateDetail5, llCreateDetail6, rvLinear, tvAddress,
          tvCodeName, tvNo, tvProductColorvalue, tvProductCount, tvProductName, tvProductSize,
          tvProductSizevalue, tvProductSum, tvProductValue);
    }
    // id still holds the value whose lookup failed; getResourceName turns it into the
    // package:type/entry form, so a missing tv_no is reported with a name ending in id/tv_no.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches it, so the NullPointerException also propagates out of both inflate
    // methods to their caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
