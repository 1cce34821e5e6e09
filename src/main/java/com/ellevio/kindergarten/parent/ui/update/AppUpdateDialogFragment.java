/*
 * Shows an update prompt with a message and a single confirm button, and calls back an
 * UpdateListener when that button is pressed. showUpdateDialog builds the fragment with its
 * listener and shows it under the tag update. onCreate dismisses any instance that has no
 * listener, and onCreateView fills in the message. onStart makes the window transparent, fixes its
 * size and blocks cancelling.
 */
package com.ellevio.kindergarten.parent.ui.update;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.scwang.smart.refresh.layout.util.SmartUtil;
import com.ellevio.kindergarten.parent.R;

public class AppUpdateDialogFragment extends DialogFragment {
    /**
     * message and updateListener live only in fields set by the constructor. After the system
     * recreates the fragment both are null, and onCreate detects this through the listener.
     */
    private String message;
    private UpdateListener updateListener;

    /** Used when the system restores the prompt, without its listener. */
    public AppUpdateDialogFragment() {
    }

    public AppUpdateDialogFragment(String title, String message, UpdateListener updateListener) {

        this.message = message;
        this.updateListener = updateListener;
    }

    /**
     * The fragment is always shown under the tag update, and calling this twice shows two prompts
     * because nothing looks for an existing one.
     */
    public static void showUpdateDialog(FragmentManager manager, String title, String message, UpdateListener updateListener) {
        AppUpdateDialogFragment fragment = new AppUpdateDialogFragment(title, message, updateListener);
        fragment.show(manager, "update");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored prompt has lost its listener; the recreated screen checks again and shows a
        // new one.
        if (updateListener == null) {
            // Dismissing in onCreate keeps onCreateView's click handler from ever running with a
            // null listener.
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_app_update, container, false);
        TextView contentView = view.findViewById(R.id.content);
        Button btnConfirm = view.findViewById(R.id.btn_confirm);
        contentView.setText(message);
        // The dialog is dismissed before onConfirm runs, so the listener acts after the prompt has
        // started closing.
        btnConfirm.setOnClickListener(v -> {
            dismiss();
            updateListener.onConfirm();
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        // A transparent window background removes the default dialog frame behind the inflated
        // layout.
        ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
        getDialog().getWindow().setBackgroundDrawable(colorDrawable);

        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        // The size is set after super.onStart, once the dialog has a window. The values 245 and
        // 325 are passed through SmartUtil.dp2px before they become the window width and height.
        layoutParams.width = SmartUtil.dp2px(245f);
        layoutParams.height = SmartUtil.dp2px(325f);
        getDialog().getWindow().setAttributes(layoutParams);
        // Neither the back key nor a touch outside closes the prompt. Once it is shown, the
        // confirm button is the only control in this class that dismisses it.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
    }


    /**
     * Called when the confirm button is pressed, after the dialog has been dismissed.
     */
    public interface UpdateListener {
        void onConfirm();
    }
}
