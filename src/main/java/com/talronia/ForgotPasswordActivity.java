/*
 * Checks the typed e-mail address locally, then asks Parse to send a password-reset mail to it and
 * shows the outcome in the message view.
 */
package com.talronia;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.parse.ParseUser;
import com.talronia.helpers.GeneralHelper;

/**
 * Asks Parse to send the password-reset e-mail to the address typed in.
 */
public class ForgotPasswordActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        EditText email = findViewById(R.id.forgotPasswordEmail);
        TextView message = findViewById(R.id.forgotPasswordMessage);
        findViewById(R.id.forgotPasswordSubmit).setOnClickListener(v -> {
            String address = email.getText().toString().trim();
            // A malformed address is answered on screen, and no request reaches the server.
            if (!GeneralHelper.isEmailValid(address)) {
                message.setText(R.string.forgot_password_invalid);
                return;
            }
            // The button stays disabled while the request runs, so repeated taps cannot send
            // several reset mails.
            v.setEnabled(false);
            ParseUser.requestPasswordResetInBackground(address, e -> {
                // The button is enabled again on success and failure alike; on failure Parse's
                // error text replaces the message.
                v.setEnabled(true);
                if (e == null) {
                    message.setText(R.string.forgot_password_sent);
                } else {
                    message.setText(e.getMessage());
                }
            });
        });
    }
}
