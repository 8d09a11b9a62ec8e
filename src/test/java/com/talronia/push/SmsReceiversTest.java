/*
 * Feeds the app's SMS receivers broadcasts shaped like the system's and collects the codes they
 * pass on through LocalBroadcastManager. codesSentTo registers a local receiver for one action and
 * returns the list it fills, and pdu builds the raw SMS bytes for the received-SMS broadcast.
 * Local broadcasts reach the list only after the main looper runs, which is why each test idles it
 * before comparing.
 */
package com.talronia.push;

import static org.junit.Assert.assertEquals;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.Telephony;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SmsReceiversTest {

    /**
     * The application context, used both to send broadcasts to the app's own receivers and to
     * register the collecting receiver.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * The returned list starts empty and gets the "verificationCode" extra of each local broadcast
     * with the given action; it grows only after the main looper runs.
     */
    private List<String> codesSentTo(String action) {
        List<String> codes = new ArrayList<>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                codes.add(intent.getStringExtra("verificationCode"));
            }
        }, new IntentFilter(action));
        return codes;
    }

    /**
     * An SMS-DELIVER PDU (GSM 7-bit) from a 10-digit national number.
     */
    private static byte[] pdu(String sender, String text) {
        // Field order follows the SMS-DELIVER layout: empty service-centre address, first octet,
        // sender digit count, type-of-address octet, sender digits, protocol identifier, data
        // coding scheme, seven timestamp octets, user-data length, packed text.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x00);
        out.write(0x04);
        out.write(sender.length());
        out.write(0x81);
        // Digits are swapped in pairs, first digit in the low nibble, e.g. "5550100199" becomes
        // 0x55 0x05 0x01 0x10 0x99; an odd-length sender makes charAt(i + 1) throw.
        for (int i = 0; i < sender.length(); i += 2) {
            out.write((sender.charAt(i) - '0') | ((sender.charAt(i + 1) - '0') << 4));
        }
        out.write(0x00);
        // A data coding scheme of zero selects the GSM 7-bit default alphabet; letters, digits and
        // space have their ASCII values in that alphabet, so c & 0x7f is a valid septet for this
        // text.
        out.write(0x00);
        out.write(new byte[]{0x62, 0x21, 0x71, 0x11, 0x00, 0x00, 0x00}, 0, 7);
        // For 7-bit text the length counts characters (septets), not the bytes written after it.
        out.write(text.length());
        int bits = 0;
        int value = 0;
        for (char c : text.toCharArray()) {
            // Septets are packed least significant bit first: for "Co", 0x43 fills bits 0-6 and
            // 0x6F bits 7-13, giving 0x37C3; 0xC3 is written at once and 0x37 is the leftover.
            value |= (c & 0x7f) << bits;
            bits += 7;
            while (bits >= 8) {
                out.write(value & 0xff);
                value >>= 8;
                bits -= 8;
            }
        }
        // Remaining bits fill one last, partly used byte, the 0x37 in the "Co" example.
        if (bits > 0) {
            out.write(value & 0xff);
        }
        return out.toByteArray();
    }

    @Test
    public void anSmsFromTheNamedSenderSendsItsDigits() {
        List<String> codes = codesSentTo("smart-home-security-code-broadcast");
        // Both messages carry the same text and differ only in sender, so the single code expected
        // shows that only one sender is accepted.
        for (String sender : new String[]{"5550100199", "5550100100"}) {
            Intent sms = new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)
                    .putExtra("pdus", new Object[]{pdu(sender, "Code 12 34")}).setPackage(app.getPackageName());
            app.sendBroadcast(sms);
        }
        ShadowLooper.idleMainLooper();
        // "Code 12 34" arrives as "1234": the digits are kept and the spaces dropped.
        assertEquals(List.of("1234"), codes);
    }

    @Test
    public void theRetrievedSmsSendsItsFirstSixDigits() {
        List<String> codes = codesSentTo("sms-Broadcast-Receiver");
        // The SMS Retriever broadcast carries a success status and the message text as extras,
        // matching what the receiver reads.
        app.sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION).setPackage(app.getPackageName())
                .putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS))
                .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "Your code is 1234567"));
        app.sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION).setPackage(app.getPackageName())
                .putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS))
                .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "No code 12345"));
        ShadowLooper.idleMainLooper();
        // Seven digits give their first six, and a message with only five digits sends nothing.
        assertEquals(List.of("123456"), codes);
    }
}
