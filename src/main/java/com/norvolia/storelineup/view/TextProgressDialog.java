/*
 * Title-less message dialog. The constructor sets the title and message, wires the cancel button
 * to dismiss, and keeps the OK button for the caller, who attaches an action through getOk_button.
 * The cancel button's visibility comes from the layout until showCancel_btn makes it visible, and
 * OK has no listener here, so the dialog stays open on OK unless the caller dismisses it.
 */
package com.norvolia.storelineup.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.norvolia.storelineup.R;

/**
 * A message with an OK button; the cancel button shows after {@link #showCancel_btn()}.
 */
public class TextProgressDialog extends Dialog {

    private Button ok_button;
    private Button cancel_button;

    public TextProgressDialog(Context context, String title, String message) {
        super(context);
        // Must run before setContentView; the title comes from tv_dialog_title instead of the
        // window.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_text_progress);
        ((TextView) findViewById(R.id.tv_dialog_title)).setText(title);
        ((TextView) findViewById(R.id.tv_dialog_message)).setText(message);
        ok_button = findViewById(R.id.btn_dialog_ok);
        cancel_button = findViewById(R.id.btn_dialog_cancel);
        cancel_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public void showCancel_btn() {
        cancel_button.setVisibility(View.VISIBLE);
    }

    public Button getOk_button() {
        return ok_button;
    }
}
