/*
 * Builds a platform AlertDialog with the stored message and two buttons, and each button forwards
 * to an optional listener. Set the message and listener before show, because onCreateDialog reads
 * them when it builds the dialog. Both are plain fields rather than arguments, so a fragment that
 * the system re-creates starts with them null.
 */
package com.jtkj.common.dialogfragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Asks to confirm a message: the left button (取消) and the right button (确定) report to the listener.
 */
public class MessageDialogFragment extends DialogFragment {
    private String messageContent;
    private MessageDialogListener listener;

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }

    public void setMessageDialogListener(MessageDialogListener listener) {
        this.listener = listener;
    }

    public void show(FragmentManager manager) {
        // The fixed tag lets findFragmentByTag("MessageDialogFragment") find the shown dialog.
        show(manager, "MessageDialogFragment");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage(messageContent)
                .setNegativeButton("取消", (dialog, which) -> {
                    // With no listener, a button only closes the dialog, which AlertDialog buttons
                    // do by default.
                    if (listener != null) listener.onLeftClick();
                })
                .setPositiveButton("确定", (dialog, which) -> {
                    if (listener != null) listener.onRightClick();
                })
                .create();
    }

    /**
     * Back or a touch outside closes the dialog without calling either method.
     */
    public interface MessageDialogListener {
        void onRightClick();

        void onLeftClick();
    }
}
