package com.talronia.start;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import com.talronia.ForgotPasswordActivity;
import com.talronia.R;
import com.talronia.Seeded;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordActivityTest {

    @Test
    public void theServerSendsTheResetMailOnlyForAValidAddress() {
        ForgotPasswordActivity activity = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        TextView message = activity.findViewById(R.id.forgotPasswordMessage);
        ((EditText) activity.findViewById(R.id.forgotPasswordEmail)).setText("resident");
        activity.findViewById(R.id.forgotPasswordSubmit).performClick();
        assertEquals(activity.getString(R.string.forgot_password_invalid), message.getText().toString());

        ((EditText) activity.findViewById(R.id.forgotPasswordEmail)).setText("resident@talronia.test");
        activity.findViewById(R.id.forgotPasswordSubmit).performClick();
        String sent = activity.getString(R.string.forgot_password_sent);
        Seeded.waitUntil(() -> sent.equals(message.getText().toString()));
    }
}
