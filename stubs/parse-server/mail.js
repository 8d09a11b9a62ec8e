// Stand-in for the e-mail service Parse Server sends password-reset mails through: no mail
// leaves this machine; each mail is appended to logs/mail.log.
const fs = require('fs');
const path = require('path');

module.exports = () => ({
  sendMail({ to, subject, text }) {
    fs.mkdirSync(path.join(__dirname, 'logs'), { recursive: true });
    fs.appendFileSync(path.join(__dirname, 'logs', 'mail.log'),
      JSON.stringify({ date: new Date().toISOString(), to, subject, text }) + '\n');
    return Promise.resolve();
  },
});
