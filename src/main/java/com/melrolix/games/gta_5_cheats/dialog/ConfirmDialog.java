/*
 * Shows an alert with positive, neutral and negative buttons built from the values stored by
 * configure, and forwards each button press or a cancel to one ButtonListener. The fragment is
 * retained, so those fields survive activity recreation even though they are never put in the
 * Bundle.
 */
package com.melrolix.games.gta_5_cheats.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ConfirmDialog extends DialogFragment implements DialogInterface.OnCancelListener, DialogInterface.OnClickListener {
    private String title;
    private String message;
    private int iconRes;
    private String positiveText;
    private String neutralText;
    private String negativeText;
    private ButtonListener listener;

    /**
     * Only stores the values, which onCreateDialog reads when it builds the dialog. The listener
     * must be set before any click or cancel arrives, because it is called without a null check.
     */
    public void configure(int iconRes, String title, String message, String positiveText, String neutralText, String negativeText, ButtonListener listener) {
        this.iconRes = iconRes;
        this.title = title;
        this.message = message;
        this.positiveText = positiveText;
        this.neutralText = neutralText;
        this.negativeText = negativeText;
        this.listener = listener;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        listener.onCancelled();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any which value other than the three button constants is ignored.
        switch(which) {
            case DialogInterface.BUTTON_NEGATIVE:
                listener.onNegativeClicked();
                break;
            case DialogInterface.BUTTON_NEUTRAL:
                listener.onNeutralClicked();
                break;
            case DialogInterface.BUTTON_POSITIVE:
                listener.onPositiveClicked();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, recreation would build a fresh fragment whose fields and listener are
        // null.
        setRetainInstance(true);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder b = new AlertDialog.Builder(getActivity());

        // Zero, the int default, means no icon is set.
        if (iconRes != 0) {
            b.setIcon(iconRes);
        }
        b.setTitle(title);
        b.setMessage(message);
        b.setPositiveButton(positiveText, this);
        b.setNeutralButton(neutralText, this);
        b.setNegativeButton(negativeText, this);
        b.setOnCancelListener(this);

        return b.create();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set before the dialog is shown, so back presses and touches outside it do not cancel it.
        setCancelable(false);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Keep a retained dialog from being dismissed when its view is destroyed
        Dialog dialog = getDialog();
        if ((dialog != null) && getRetainInstance())
            dialog.setDismissMessage(null);
        super.onDestroyView();
    }

    public interface ButtonListener {
        void onCancelled();

        void onNegativeClicked();

        void onNeutralClicked();

        void onPositiveClicked();
    }
}
