/*
 * Connects the views of a ProjectInfoFragment layout to that fragment's fields and routes their
 * clicks and check changes back to it. The constructor looks up each view by id in the given
 * source view, casts it to the expected widget type and stores it in the fragment. For interactive
 * views it also keeps its own reference and attaches a listener that forwards to the fragment's
 * onClick or onCheckedChanged. unbind() reverses this by clearing the fragment's fields, detaching
 * every listener and dropping the kept references. It may run only once per binding, because a
 * second call throws.
 */
package com.welretor.ecs.ui.home.quote;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welretor.ecs.R;

/**
 * The bound type is a type parameter, so one binding works for ProjectInfoFragment and any
 * subclass, as long as the subclass keeps the same fields and handler methods.
 */
public class ProjectInfoFragment_ViewBinding<T extends ProjectInfoFragment> implements Unbinder {
  /**
   * Stays set from construction until unbind(). A null value is how unbind() detects that the
   * bindings were already cleared.
   */
  protected T target;

  /**
   * Each private View field below holds a view that received a listener, so unbind() can detach it
   * later. These are kept apart from the fragment's fields because unbind() nulls the fragment
   * fields first, and three of the views (the bond and payment icons) have no fragment field at
   * all.
   */
  private View fieldProvinceView;

  private View fieldCityView;

  private View fieldAreaView;

  private View eqContractTvView;

  private View isBiddingTvView;

  private View freeInsuranceCbView;

  private View transportationTvView;

  private View installContractTvView;

  private View installCompanyTvView;

  private View installRateTvView;

  private View deliveryAddressTvView;

  private View agentSearchIvView;

  private View saveBtnView;

  private View hasProjectIntroPersonTvView;

  private View bidBondIvView;

  private View performanceBondIvView;

  private View paymentMethodIvView;

  /**
   * Must run on the main thread. Every lookup is required: if an id is missing from source, Butter
   * Knife throws, and the quoted description string names the field or method in that error.
   */
  @UiThread
  public ProjectInfoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused as scratch for each view that needs both a field and a listener, so the same instance
    // can be cast, stored and wired.
    View view;
    // findRequiredViewAsType does the lookup and the cast in one step. It suits views that only
    // need a fragment field and no listener.
    target.prject_no_tv = Utils.findRequiredViewAsType(source, R.id.prject_no_tv, "field 'prject_no_tv'", TextView.class);
    target.saleman_tv = Utils.findRequiredViewAsType(source, R.id.saleman_tv, "field 'saleman_tv'", TextView.class);
    target.sale_branch_tv = Utils.findRequiredViewAsType(source, R.id.sale_branch_tv, "field 'sale_branch_tv'", TextView.class);
    target.prject_branch_tv = Utils.findRequiredViewAsType(source, R.id.prject_branch_tv, "field 'prject_branch_tv'", TextView.class);
    // The fragment field project_name_tv is filled from the layout id prject_name_tv and typed as
    // EditText, unlike its TextView neighbours.
    target.project_name_tv = Utils.findRequiredViewAsType(source, R.id.prject_name_tv, "field 'project_name_tv'", EditText.class);
    target.customer_tv = Utils.findRequiredViewAsType(source, R.id.customer_tv, "field 'customer_tv'", TextView.class);
    // The pattern used for each clickable field: look the view up once, cast it into the fragment
    // field, keep the uncast view for unbind(), then attach the listener.
    view = Utils.findRequiredView(source, R.id.fieldProvince, "field 'fieldProvince' and method 'onClick'");
    target.fieldProvince = Utils.castView(view, R.id.fieldProvince, "field 'fieldProvince'", TextView.class);
    fieldProvinceView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has posted its
    // re-enable, so a fast double tap produces one doClick call instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to the same target.onClick, passing the clicked view. The
        // fragment must therefore tell the sources apart, for example by p0's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fieldCity, "field 'fieldCity' and method 'onClick'");
    target.fieldCity = Utils.castView(view, R.id.fieldCity, "field 'fieldCity'", TextView.class);
    fieldCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fieldArea, "field 'fieldArea' and method 'onClick'");
    target.fieldArea = Utils.castView(view, R.id.fieldArea, "field 'fieldArea'", TextView.class);
    fieldAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // fieldOther is an EditText with no listener, so edits to it reach the fragment only when the
    // fragment reads the field.
    target.fieldOther = Utils.findRequiredViewAsType(source, R.id.fieldOther, "field 'fieldOther'", EditText.class);
    view = Utils.findRequiredView(source, R.id.eq_contract_tv, "field 'eq_contract_tv' and method 'onClick'");
    target.eq_contract_tv = Utils.castView(view, R.id.eq_contract_tv, "field 'eq_contract_tv'", TextView.class);
    eqContractTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.is_bidding_tv, "field 'is_bidding_tv' and method 'onClick'");
    target.is_bidding_tv = Utils.castView(view, R.id.is_bidding_tv, "field 'is_bidding_tv'", TextView.class);
    isBiddingTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The checkbox is wired for check changes rather than clicks, so it gets no debouncing.
    view = Utils.findRequiredView(source, R.id.free_insurance_cb, "field 'free_insurance_cb' and method 'onCheckedChanged'");
    target.free_insurance_cb = Utils.castView(view, R.id.free_insurance_cb, "field 'free_insurance_cb'", CheckBox.class);
    freeInsuranceCbView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Both the button and the new checked state are dropped. onCheckedChanged() must read the
        // current state from free_insurance_cb itself.
        target.onCheckedChanged();
      }
    });
    // agent_name_tv is display only here. Its paired search icon below is the clickable part.
    target.agent_name_tv = Utils.findRequiredViewAsType(source, R.id.agent_name_tv, "field 'agent_name_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.transportation_tv, "field 'transportation_tv' and method 'onClick'");
    target.transportation_tv = Utils.castView(view, R.id.transportation_tv, "field 'transportation_tv'", TextView.class);
    transportationTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.install_contract_tv, "field 'install_contract_tv' and method 'onClick'");
    target.install_contract_tv = Utils.castView(view, R.id.install_contract_tv, "field 'install_contract_tv'", TextView.class);
    installContractTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.install_company_tv, "field 'install_company_tv' and method 'onClick'");
    target.install_company_tv = Utils.castView(view, R.id.install_company_tv, "field 'install_company_tv'", TextView.class);
    installCompanyTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.install_rate_tv, "field 'install_rate_tv' and method 'onClick'");
    target.install_rate_tv = Utils.castView(view, R.id.install_rate_tv, "field 'install_rate_tv'", TextView.class);
    installRateTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delivery_address_tv, "field 'delivery_address_tv' and method 'onClick'");
    target.delivery_address_tv = Utils.castView(view, R.id.delivery_address_tv, "field 'delivery_address_tv'", TextView.class);
    deliveryAddressTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // bid_fee_et is a plain input field. Any listener on it would have to be set by the fragment.
    target.bid_fee_et = Utils.findRequiredViewAsType(source, R.id.bid_fee_et, "field 'bid_fee_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.agent_search_iv, "field 'agent_search_iv' and method 'onClick'");
    target.agent_search_iv = Utils.castView(view, R.id.agent_search_iv, "field 'agent_search_iv'", ImageView.class);
    agentSearchIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.explain_et = Utils.findRequiredViewAsType(source, R.id.explain_et, "field 'explain_et'", EditText.class);
    target.explain_layout = Utils.findRequiredViewAsType(source, R.id.explain_layout, "field 'explain_layout'", LinearLayout.class);
    // save_btn is cast to TextView, so the layout may use a Button or any other TextView subclass
    // for it.
    view = Utils.findRequiredView(source, R.id.save_btn, "field 'save_btn' and method 'onClick'");
    target.save_btn = Utils.castView(view, R.id.save_btn, "field 'save_btn'", TextView.class);
    saveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.has_project_intro_person_tv, "field 'has_project_intro_person_tv' and method 'onClick'");
    target.has_project_intro_person_tv = Utils.castView(view, R.id.has_project_intro_person_tv, "field 'has_project_intro_person_tv'", TextView.class);
    hasProjectIntroPersonTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three views get fields only and no listeners, like the earlier read-only text fields.
    target.bid_info_fl = Utils.findRequiredViewAsType(source, R.id.bid_info_fl, "field 'bid_info_fl'", FrameLayout.class);
    target.sale_manager_tv = Utils.findRequiredViewAsType(source, R.id.sale_manager_tv, "field 'sale_manager_tv'", TextView.class);
    target.sale_agent_tv = Utils.findRequiredViewAsType(source, R.id.sale_agent_tv, "field 'sale_agent_tv'", TextView.class);
    // bid_bond_iv, performance_bond_iv and payment_method_iv are bound only for their click
    // listener. The fragment gets no field for them and must use onClick's argument to identify
    // them.
    view = Utils.findRequiredView(source, R.id.bid_bond_iv, "method 'onClick'");
    bidBondIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.performance_bond_iv, "method 'onClick'");
    performanceBondIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.payment_method_iv, "method 'onClick'");
    paymentMethodIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() fails here instead of dereferencing the already nulled listener fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fragment fields drops its references to the old view tree. The fragment can then
    // outlive its views without keeping them in memory, and a rebind can assign fresh ones.
    target.prject_no_tv = null;
    target.saleman_tv = null;
    target.sale_branch_tv = null;
    target.prject_branch_tv = null;
    target.project_name_tv = null;
    target.customer_tv = null;
    target.fieldProvince = null;
    target.fieldCity = null;
    target.fieldArea = null;
    target.fieldOther = null;
    target.eq_contract_tv = null;
    target.is_bidding_tv = null;
    target.free_insurance_cb = null;
    target.agent_name_tv = null;
    target.transportation_tv = null;
    target.install_contract_tv = null;
    target.install_company_tv = null;
    target.install_rate_tv = null;
    target.delivery_address_tv = null;
    target.bid_fee_et = null;
    target.agent_search_iv = null;
    target.explain_et = null;
    target.explain_layout = null;
    target.save_btn = null;
    target.has_project_intro_person_tv = null;
    target.bid_info_fl = null;
    target.sale_manager_tv = null;
    target.sale_agent_tv = null;

    // Each anonymous listener captures target, so detaching it before dropping the reference stops
    // the views from keeping the fragment reachable through their listeners.
    fieldProvinceView.setOnClickListener(null);
    fieldProvinceView = null;
    fieldCityView.setOnClickListener(null);
    fieldCityView = null;
    fieldAreaView.setOnClickListener(null);
    fieldAreaView = null;
    eqContractTvView.setOnClickListener(null);
    eqContractTvView = null;
    isBiddingTvView.setOnClickListener(null);
    isBiddingTvView = null;
    ((CompoundButton) freeInsuranceCbView).setOnCheckedChangeListener(null);
    freeInsuranceCbView = null;
    transportationTvView.setOnClickListener(null);
    transportationTvView = null;
    installContractTvView.setOnClickListener(null);
    installContractTvView = null;
    installCompanyTvView.setOnClickListener(null);
    installCompanyTvView = null;
    installRateTvView.setOnClickListener(null);
    installRateTvView = null;
    deliveryAddressTvView.setOnClickListener(null);
    deliveryAddressTvView = null;
    agentSearchIvView.setOnClickListener(null);
    agentSearchIvView = null;
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
    hasProjectIntroPersonTvView.setOnClickListener(null);
    hasProjectIntroPersonTvView = null;
    // These three icons are only in this second block, because their sole binding was the click
    // listener.
    bidBondIvView.setOnClickListener(null);
    bidBondIvView = null;
    performanceBondIvView.setOnClickListener(null);
    performanceBondIvView = null;
    paymentMethodIvView.setOnClickListener(null);
    paymentMethodIvView = null;

    // Cleared last, after every listener is gone. It marks the binding as spent, so a further
    // unbind() call throws.
    this.target = null;
  }
}
