/*
 * Runs one test send of an outgoing mail with a stored SMTP configuration and reports the outcome
 * as a SendResult instead of throwing. invoke builds a fresh instance through create, which copies
 * the captured configuration, message and MailSender, then runs invokeSuspend once with the unit
 * value. invokeSuspend checks host and recipient, decrypts the stored password through the
 * sender's dispatcher, and builds session and message through MailSender for Transport.send. Every
 * Exception from that step becomes a German user message.
 */
package app.mail2;

import app.coroutines.intrinsics.UnitValue;

import app.util2.FailureHolder;

import de.norvoto.pro.core.database.entity.SmtpConfigEntity;

import javax.mail.Transport;

import app.text.StringChecks;

import app.errors.ErrorMessages;

import app.coroutines.core.Continuation;

import app.coroutines.impl.ContinuationImpl;

import app.coroutines.scope.CoroutineScope;

import app.functions.Function2;

public final class SmtpTestSender extends ContinuationImpl implements Function2 {
    public final SmtpConfigEntity $config;
    public final OutgoingMail $message;
    public final MailSender this$0;

    public SmtpTestSender(SmtpConfigEntity $config, OutgoingMail $message, MailSender $receiver, Continuation $completion) {
        super(2, $completion);
        this.$config = $config;
        this.$message = $message;
        this.this$0 = $receiver;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SmtpTestSender) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(UnitValue.instance);
    }

    @Override
    public final Continuation create(Object obj, Continuation $completion) {
        SmtpConfigEntity smtpConfigEntity = $config;
        OutgoingMail outgoingMail = $message;
        MailSender mailSender = this$0;
        return new SmtpTestSender(smtpConfigEntity, outgoingMail, mailSender, $completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // The resume result goes through FailureHolder.throwIfFailure before any configuration is
        // read.
        FailureHolder.throwIfFailure($result);
        SmtpConfigEntity config = $config;
        // A blank host or, next, a blank recipient ends the task with a failure result before any
        // connection attempt.
        if (StringChecks.isNullOrBlank(config.getHost())) {
            return new SendResult(false, "Es ist kein SMTP-Server eingetragen.");
        }
        OutgoingMail mail = $message;
        if (StringChecks.isNullOrBlank(mail.getRecipient())) {
            return new SendResult(false, "Es ist keine Empfängeradresse angegeben.");
        }
        // With no stored encrypted password, password stays null and the session is created
        // without a decrypted value.
        boolean noPassword = StringChecks.isNullOrBlank(config.getEncryptedPassword());
        MailSender mailSender = this$0;
        String password = !noPassword ? mailSender.getDispatcher().decrypt(config.getEncryptedPassword(), "fieldservice_pro_smtp_key") : null;
        SendResult sendResult;
        try {
            // Session creation, message building and sending all sit inside the try, so an
            // exception from any of them becomes a failure result.
            Transport.send(MailSender.buildMessage(mailSender, MailSender.createSession(mailSender, config, password), config, mail));
            sendResult = new SendResult(true, "Die E-Mail wurde versendet.");
        } catch (Exception error) {
            // A null exception message becomes an empty string so the text checks below always
            // receive a non-null value.
            String message = error.getMessage();
            if (message == null) {
                message = "";
            }
            String str;
            // The checks run in this order and the first match picks the text; a message naming
            // both an authentication failure and a timeout gets the password text.
            if (StringChecks.contains(message, "AuthenticationFailed", true)) {
                str = "Das Passwort oder der Benutzername ist falsch. Manche Anbieter verlangen ein spezielles App-Passwort - dieses findest du in den Einstellungen deines Mailanbieters.";
            } else if (StringChecks.contains(message, "UnknownHost", true)) {
                str = "Der E-Mail-Server wurde nicht gefunden. Prüfe den Hostnamen und ob dein WLAN läuft, und speichere den E-Mail-Server danach neu.";
            } else if (StringChecks.contains(message, "ConnectException", true) || StringChecks.contains(message, "timeout", true)) {
                str = "Keine Verbindung zum E-Mail-Server. Die Nachricht bleibt in der Warteschlange und wird später automatisch erneut versucht.";
            } else if (StringChecks.contains(message, "MailboxSizeExceeded", true)) {
                str = "Das Postfach des Empfängers ist voll. Bitte den Empfänger darüber informieren.";
            } else if (StringChecks.isNullOrBlank(message)) {
                // Only reached for an empty or blank message, e.g. an exception whose message was
                // null, so the exception's simple class name stands in for it.
                str = ErrorMessages.withHint(error.getClass().getSimpleName(), "Prüfe die Einstellungen des E-Mail-Servers und versuche den Versand danach erneut");
            } else {
                str = ErrorMessages.withHint(message, "Prüfe die Einstellungen des E-Mail-Servers und versuche den Versand danach erneut");
            }
            sendResult = new SendResult(false, str);
        }
        return sendResult;
    }
}
