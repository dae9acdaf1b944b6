package com.torvavio.wisdomnf.mem.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.torvavio.wisdomnf.mem.R;

/**
 * Asks for the verify text that continues a payment. OK goes to the listener the screen sets
 * (which decides whether the dialog closes); cancel closes it.
 */
public class PayVerifyDialog extends Dialog {
    private EditText editText;
    private View.OnClickListener onOkClickListener;

    public PayVerifyDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay_verify);
        editText = findViewById(R.id.et_verify_code);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_ok).setOnClickListener(v -> {
            if (onOkClickListener != null) {
                onOkClickListener.onClick(v);
            }
        });
    }

    public void setOnOkClickListener(View.OnClickListener onOkClickListener) {
        this.onOkClickListener = onOkClickListener;
    }

    public Editable getText() {
        return editText.getText();
    }

    public EditText getEditText() {
        return editText;
    }
}
