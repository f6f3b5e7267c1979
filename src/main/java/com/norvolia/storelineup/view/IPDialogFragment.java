/*
 * Dialog for editing the network printer's address. onCreateView fills both fields from
 * preferences, with an empty IP and port 9100 as the defaults, and the OK button saves both
 * trimmed values before dismissing. Both values are stored as Strings, so readers must ask with a
 * String default.
 */
package com.norvolia.storelineup.view;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.norvolia.storelineup.R;
import com.norvolia.storelineup.util.SharedPreferencesUtil;

/**
 * The network printer's IP and port, saved as "Ip" and "Port".
 */
public class IPDialogFragment extends DialogFragment {

    /**
     * The values go into the arguments bundle, which Android keeps when it recreates the fragment,
     * unlike constructor parameters.
     */
    public static IPDialogFragment getFragment(int type, int width, int height, String qr) {
        IPDialogFragment fragment = new IPDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("width", width);
        bundle.putInt("height", height);
        bundle.putString("qr", qr);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().setTitle("打印机设置");
        View view = inflater.inflate(R.layout.dialog_ip, container, false);
        final EditText etIp = view.findViewById(R.id.et_ip);
        final EditText etPort = view.findViewById(R.id.et_port);
        // The String default makes SharedPreferencesUtil.getData read with getString, which
        // matches the type saveData stores for text.
        etIp.setText(SharedPreferencesUtil.getData("Ip", ""));
        etPort.setText(SharedPreferencesUtil.getData("Port", "9100"));
        view.findViewById(R.id.btn_dialog_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field is saved as "" rather than keeping the previous value.
                SharedPreferencesUtil.saveData("Ip", etIp.getText().toString().trim());
                SharedPreferencesUtil.saveData("Port", etPort.getText().toString().trim());
                // The dialog closes only after both saves are queued; apply() writes them to disk
                // in the background.
                dismiss();
            }
        });
        return view;
    }
}
