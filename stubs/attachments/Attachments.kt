// javax.activation's DataHandler and FileDataSource (android-activation 1.6.7) under the shrinker
// names attachments.AttachmentDataHandler / AttachmentFileSource (app.mail2.MailSender).
package attachments

typealias AttachmentDataHandler = javax.activation.DataHandler

typealias AttachmentFileSource = javax.activation.FileDataSource
