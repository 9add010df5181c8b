/*
 * Dialog for naming a new project and, when the company subscription is active, choosing one of
 * the user's companies from a swipe-to-refresh list. onCreateDialog injects the managers, restores
 * the callback, and builds the layout. With an active subscription, it starts an API refresh whose
 * completion reloads the user's companies from the managers into the list adapter. The Create
 * button validates the name and the company choice, builds a Project, and hands it to the
 * callback. Pending loads are cancelled when the view is destroyed.
 */
package com.valvarel.genieplanner.ui.dialogs;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.valvarel.genieplanner.GeniePlannerApplication;
import com.valvarel.genieplanner.R;
import com.valvarel.genieplanner.data.entities.Company;
import com.valvarel.genieplanner.data.entities.CompanyMember;
import com.valvarel.genieplanner.data.entities.Project;
import com.valvarel.genieplanner.network.managers.CompaniesManager;
import com.valvarel.genieplanner.network.managers.CompanyMembersManager;
import com.valvarel.genieplanner.network.managers.UserManager;
import com.valvarel.genieplanner.ui.adapters.CompaniesAdapter;
import com.valvarel.genieplanner.ui.utils.SwipeRefreshUtil;
import com.valvarel.genieplanner.ui.utils.ValidationUtil;

import io.realm.OrderedRealmCollection;

import java.lang.ref.WeakReference;
import java.util.Date;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class CreateProjectDialogFragment extends DialogFragment implements SwipeRefreshUtil.RequestDataRefreshCallback {
    /**
     * Bundle key that carries the subscription flag through the fragment arguments, so the flag
     * survives recreation.
     */
    private static String IS_COMPANY_SUBSCRIPTION_ACTIVE = "isCompanySubscriptionActive";
    private ListView companiesList;
    private CompaniesAdapter companiesAdapter;
    @Inject
    CompaniesManager companiesManager;
    @Inject
    CompanyMembersManager companyMembersManager;
    @Inject
    UserManager userManager;
    private EditText projectName;
    private TextView companiesListTitle;
    /**
     * Read from the arguments in onCreateDialog. It decides whether the company list is shown,
     * loaded and validated.
     */
    private boolean isCompanySubscriptionActive;
    /**
     * Held weakly. A listener that is a Fragment is also the target fragment, which the fragment
     * manager keeps and hands to a recreated dialog. If the listener has been collected, a valid
     * Create click closes the dialog without creating anything.
     */
    private WeakReference<CreateProjectDialogCallback> listener;
    /**
     * Null until the first load finishes, so the adapter is first built with null.
     * handleAsyncLoadFinished replaces it.
     */
    private OrderedRealmCollection<Company> selectionCompanies;
    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Holds the refresh subscriptions so onDestroyView can cancel them together.
     */
    protected CompositeSubscription compositeSubscription = new CompositeSubscription();

    /**
     * The flag goes into the arguments bundle. A Fragment listener also becomes the target
     * fragment, so onCreateDialog can recover it when the dialog is recreated.
     */
    public static CreateProjectDialogFragment newInstance(CreateProjectDialogCallback listener, boolean isCompanySubscriptionActive) {
        CreateProjectDialogFragment dialogFragment = new CreateProjectDialogFragment();
        dialogFragment.listener = new WeakReference<>(listener);
        if (listener instanceof Fragment) {
            dialogFragment.setTargetFragment((Fragment) listener, 0);
        }

        Bundle arguments = new Bundle();
        arguments.putBoolean(IS_COMPANY_SUBSCRIPTION_ACTIVE, isCompanySubscriptionActive);
        dialogFragment.setArguments(arguments);

        return dialogFragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Injection must happen before requestDataRefresh below, which uses the injected managers.
        GeniePlannerApplication.inject(GeniePlannerApplication.get(getActivity().getApplication()), this);
        // A recreated fragment has a null listener field because newInstance was not called, so
        // the callback is rebuilt from the target fragment.
        if (listener == null && getTargetFragment() instanceof CreateProjectDialogCallback) {
            listener = new WeakReference<>((CreateProjectDialogCallback) getTargetFragment());
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        isCompanySubscriptionActive = getArguments().getBoolean(IS_COMPANY_SUBSCRIPTION_ACTIVE, false);

        final View dialogLayout = inflater.inflate(R.layout.dialog_create_project, null);
        builder.setView(dialogLayout);

        projectName = (EditText) dialogLayout.findViewById(R.id.project_name);
        projectName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing clears any earlier "name required" error right away.
                ValidationUtil.clearError(projectName);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        swipeRefreshLayout = (SwipeRefreshLayout) dialogLayout.findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setVisibility(isCompanySubscriptionActive ? View.VISIBLE : View.GONE);
        companiesListTitle = (TextView) dialogLayout.findViewById(R.id.select_company_title);
        companiesListTitle.setVisibility(isCompanySubscriptionActive ? View.VISIBLE : View.GONE);

        // initialize companies list
        companiesList = (ListView) dialogLayout.findViewById(R.id.companies_list);
        // Without a subscription the adapter stays null. validateCompanySelection returns early
        // and the Create click passes -1, so the null adapter is never touched.
        if (isCompanySubscriptionActive) {
            SwipeRefreshUtil.initializeSwipeRefresh(swipeRefreshLayout, this);
            companiesAdapter = new CompaniesAdapter(selectionCompanies);
            companiesList.setAdapter(companiesAdapter);
            // The selection is kept in the adapter. notifyDataSetChanged redraws the rows so the
            // highlight moves to the tapped company.
            companiesList.setOnItemClickListener((parent, view, position, id) -> {
                companiesAdapter.setSelectedIndex(position);
                companiesAdapter.notifyDataSetChanged();
                dismissKeyboard(dialogLayout);
            });

            requestDataRefresh();
        }

        builder.setTitle(R.string.dialog_create_project_title);
        // Set up the buttons
        builder.setPositiveButton(R.string.dialog_create_project_button_create, null);
        builder.setNegativeButton(R.string.cancel, null);

        // create alert dialog, initialize with listeners and return
        AlertDialog dialog = builder.create();
        // handle listeners per button
        // positive button
        dialog.setOnShowListener(dialogInterface -> {
            // The button exists only after the dialog is shown, which is why the lookup happens
            // inside the show listener.
            Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            positiveButton.setOnClickListener(view -> {
                // Because of short-circuiting, an empty name stops the check before the company
                // error is shown.
                if (validateProjectName() && validateCompanySelection()) {
                    if (listener != null && listener.get() != null) {
                        Project newProject = new Project();
                        newProject.setName(String.valueOf(projectName.getText()));
                        // The start and end dates are both set to the creation moment.
                        newProject.setStartDate(new Date());
                        newProject.setEndDate(new Date());

                        // The company id is -1 when the subscription is inactive.
                        listener.get().createProject(
                                newProject,
                                isCompanySubscriptionActive,
                                isCompanySubscriptionActive ? companiesAdapter.getSelectedCompanyId() : -1);
                    }

                    dialog.dismiss();
                }
            });
        });
        projectName.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                // Focusing the name field forces the soft keyboard to appear. Losing focus hides
                // it.
                dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            } else {
                dismissKeyboard(dialogLayout);
            }
        });

        return dialog;
    }

    private void dismissKeyboard(View dialogLayout) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(dialogLayout.getWindowToken(), 0);
    }

    private boolean validateProjectName() {
        // The name is trimmed, so a name like "   " counts as empty and shows the error.
        boolean isValid = !projectName.getText().toString().trim().isEmpty();
        ValidationUtil.showError(projectName, isValid ? null : getResources().getString(R.string.validation_create_project_name));
        return isValid;
    }

    private boolean validateCompanySelection() {
        if (!isCompanySubscriptionActive) {
            return true;
        }
        // A selected index of -1 means no company has been tapped yet.
        boolean isValid = -1 != companiesAdapter.getSelectedIndex();
        ValidationUtil.showError(companiesList, isValid ? null : getResources().getString(R.string.select_company_prompt));
        return isValid;
    }

    @Override
    public void requestDataRefresh() {
        // The call is posted to the layout's message queue, so the spinner is turned on after the
        // current call returns.
        swipeRefreshLayout.post(() -> swipeRefreshLayout.setRefreshing(true));


        // combineLatest emits only after both API loads have emitted at least once, and again on
        // each later emission. The combiner ignores the values, so the event works only as a
        // signal to reread local data.
        compositeSubscription.add(Observable.combineLatest(
                companyMembersManager.loadCompanyMembersChangesFromApi(),
                companiesManager.loadCompaniesChangesFromApi(),
                (companyMembers, companies) -> new LoadResults())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleAsyncLoadFinished, this::handleError));
    }

    /**
     * On failure, only the spinner is stopped. The list keeps whatever it showed before.
     */
    private void handleError(Throwable e) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    private void handleAsyncLoadFinished(LoadResults loadResults) {
        // load the companies the current user is a member of
        selectionCompanies = companiesManager.getCompaniesWithUserAsCompanyMember(userManager.getCurrentUser().getId());

        // refresh the list with the new result
        companiesAdapter.updateData(selectionCompanies);

        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onDestroyView() {
        // Unsubscribes pending loads so their callbacks don't touch views after they are
        // destroyed. clear keeps the composite reusable for a recreated view.
        compositeSubscription.clear();
        super.onDestroyView();
    }

    private class LoadResults {
        public OrderedRealmCollection<Company> companies;
        public OrderedRealmCollection<CompanyMember> companyMembers;

        public LoadResults() {
        }

        public LoadResults(OrderedRealmCollection<Company> companies, OrderedRealmCollection<CompanyMember> companyMembers) {
            this.companies = companies;
            this.companyMembers = companyMembers;
        }
    }

    /**
     * Receives the new project. companyId is the adapter's selected company id, or -1 when
     * isCompanySubscriptionActive is false.
     */
    public interface CreateProjectDialogCallback {
        void createProject(Project project, boolean isCompanySubscriptionActive, long companyId);
    }
}
