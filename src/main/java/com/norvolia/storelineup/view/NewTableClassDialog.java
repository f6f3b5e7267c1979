/*
 * Title-less dialog with two number fields and an OK button. The first constructor inflates the
 * layout and finds the views, and the second reuses it, then prefills both fields from an existing
 * TableClass for editing. The class attaches no click handler: callers take the button and fields
 * through the getters, add their own listener and read the entered text.
 */
package com.norvolia.storelineup.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import com.norvolia.storelineup.R;
import com.norvolia.storelineup.main.bean.TableClass;

/**
 * Minimum and maximum party size of a table class, prefilled when a class is given.
 */
public class NewTableClassDialog extends Dialog {

    private EditText tvMinPerson;
    private EditText tvMaxPerson;
    private Button ok_button;

    public NewTableClassDialog(Context context) {
        super(context);
        // requestWindowFeature must come before setContentView, because Android refuses to change
        // window features once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_new_table_class);
        tvMinPerson = findViewById(R.id.et_min_person);
        tvMaxPerson = findViewById(R.id.et_max_person);
        ok_button = findViewById(R.id.btn_dialog_ok);
    }

    public NewTableClassDialog(Context context, TableClass tableClass) {
        this(context);
        // Appending "" turns each value into a String before it is passed to setText.
        tvMinPerson.setText(tableClass.getTableClassMinPersonNum() + "");
        tvMaxPerson.setText(tableClass.getTableClassMaxPersonNum() + "");
    }

    public EditText getTvMinPerson() {
        return tvMinPerson;
    }

    public EditText getTvMaxPerson() {
        return tvMaxPerson;
    }

    public Button getOk_button() {
        return ok_button;
    }
}
