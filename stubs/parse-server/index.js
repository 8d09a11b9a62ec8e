// Local Parse Server for the Talronia app and its tests: http://127.0.0.1:1337/parse
// Run by start.sh (or `node index.js`). Files go to ./files (git-ignored).
const path = require('path');
const { ParseServer, FileSystemAdapter } = require('parse-server');

process.chdir(__dirname); // the files adapter writes under ./files relative to the working dir

const PORT = 1337;
const SERVER_URL = `http://127.0.0.1:${PORT}/parse`;

const config = {
  appId: 'talronia',
  clientKey: 'talronia-client-key', // the Android SDK sends X-Parse-Client-Key
  masterKey: 'talronia-master-key',
  maintenanceKey: 'talronia-maintenance-key', // lets seed.js date rows in the past (createdAt)
  serverURL: SERVER_URL,
  publicServerURL: SERVER_URL, // used in file URLs
  databaseURI: process.env.DATABASE_URI || 'postgres://talronia:talronia@127.0.0.1:5432/talronia',
  filesAdapter: new FileSystemAdapter({ filesSubDirectory: 'talronia' }),
  cloud: path.join(__dirname, 'cloud/main.js'),
  // Options an old client (parse-android 1.17.3) needs:
  allowClientClassCreation: true,
  enforcePrivateUsers: false,
  fileUpload: { enableForAnonymousUser: true, enableForAuthenticatedUser: true },
  appName: 'Talronia',
  emailAdapter: { module: path.join(__dirname, 'mail.js') }, // password-reset mails go to logs/mail.log
  push: { adapter: require('./push.js') }, // pushes go to logs/push.log
  allowCustomObjectId: true, // lets seed.js use fixed objectIds (clients may still omit them)
  port: PORT,
  host: '127.0.0.1',
  mountPath: '/parse',
};

ParseServer.startApp(config).then(() => console.log(`Parse Server running on ${SERVER_URL}`)).catch(err => {
  console.error(err);
  process.exit(1);
});
