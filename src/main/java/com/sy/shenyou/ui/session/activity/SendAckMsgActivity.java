/*
 * Builds its screen in code as a text field above a send button, and sends the trimmed text back
 * to the caller's onActivityResult. The session id comes in the launch intent as
 * "extra_session_id".
 */
package com.sy.shenyou.ui.session.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/** Composes a team text message that asks for read receipts; returns it as "extra_content". */
public class SendAckMsgActivity extends Activity {

    /**
     * Started for a result, so the caller receives RESULT_OK and the text under its requestCode.
     * Leaving with back gives the default RESULT_CANCELED with no content.
     */
    public static void startActivity(Activity activity, String sessionId, int requestCode) {
        activity.startActivityForResult(new Intent(activity, SendAckMsgActivity.class).putExtra("extra_session_id", sessionId), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        EditText edit = new EditText(this);
        Button send = new Button(this);
        send.setText("发送");
        send.setOnClickListener(v -> {
            // The text is trimmed before the check, so empty or whitespace-only input keeps the
            // screen open and sends nothing back; "  hi " returns "hi".
            String content = edit.getText().toString().trim();
            if (TextUtils.isEmpty(content)) return;
            setResult(RESULT_OK, new Intent().putExtra("extra_content", content));
            finish();
        });
        root.addView(edit);
        root.addView(send);
        setContentView(root);
    }
}
