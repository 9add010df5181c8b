/*
 * Base for screens that share injection, Rx subscription tracking, an entry timestamp and error
 * display. onAttach injects members through the application, which sets networkUtil, and every
 * subscription added through addSubscription is ended in onDetach. Subclasses implement
 * refreshData and may override getErrorHandler to change how displayError presents errors.
 */
package com.valvarel.genieplanner.ui.fragments;

import android.app.Activity;
import android.app.Fragment;
import android.support.design.widget.Snackbar;
import android.view.View;

import com.valvarel.genieplanner.GeniePlannerApplication;
import com.valvarel.genieplanner.R;
import com.valvarel.genieplanner.ui.errorhandler.IErrorHandler;
import com.valvarel.genieplanner.ui.errorhandler.ToastErrorHandler;
import com.valvarel.genieplanner.utils.NetworkUtil;

import java.util.Date;

import javax.inject.Inject;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class BaseFragment extends Fragment {
    /**
     * clear ends the current subscriptions but keeps the composite usable; unsubscribe in onDetach
     * ends it for good, after which newly added subscriptions are unsubscribed at once.
     */
    protected CompositeSubscription compositeSubscription = new CompositeSubscription();
    private Date lastEntryTime;

    @Inject NetworkUtil networkUtil;

    public BaseFragment() {
    }

    public Date getLastEntryTime() {
        return lastEntryTime;
    }

    public void setLastEntryTime(Date lastEntryTime) {
        this.lastEntryTime = lastEntryTime;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // networkUtil stays null until this runs, so verifyInternetConnectivity fails before
        // attach.
        GeniePlannerApplication.inject(GeniePlannerApplication.get(activity.getApplication()), this);
    }

    protected void addSubscription(Subscription subscription) {
        compositeSubscription.add(subscription);
    }

    protected void clearSubscriptions() {
        compositeSubscription.clear();
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Common cleanup: terminate subscriptions
        compositeSubscription.unsubscribe();
    }

    /*
     * Methods to be implemented by sub-classes
     */
    public abstract void refreshData();

    public interface OnDataRefreshedListener {
        void refreshUserData();
    }

    public interface OnLogoutPerformedListener {
        void performLogout();
    }

    public interface OnRefreshingInterruptedListener {
        void processInterruption();
    }

    /*
     * Error Handling methods
     */
    protected IErrorHandler getErrorHandler() {
        return new ToastErrorHandler(getActivity());
    }

    protected void displayError(Throwable error) {
        // A new handler is made for each call, and the stack trace is printed as well.
        getErrorHandler().displayError(error);
        error.printStackTrace();
    }


    /**
     * When offline, shows the network-unavailable Snackbar on rootView and returns false.
     */
    public Boolean verifyInternetConnectivity(View rootView) {
        if (networkUtil.isConnected()) {
            return true;
        }

        // Display alert message
        Snackbar.make(rootView, R.string.error_network_unavailable, Snackbar.LENGTH_SHORT).show();
        return false;
    }


}
