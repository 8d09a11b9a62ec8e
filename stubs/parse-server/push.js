// Stand-in for FCM, the push service that Parse Server hands pushes to: no push leaves this
// machine; each push is appended to logs/push.log with its installations and data.
const fs = require('fs');
const path = require('path');

module.exports = {
  getValidPushTypes: () => ['android'],
  send(body, installations) {
    fs.mkdirSync(path.join(__dirname, 'logs'), { recursive: true });
    fs.appendFileSync(path.join(__dirname, 'logs', 'push.log'), JSON.stringify({
      date: new Date().toISOString(),
      installations: installations.map(i => ({ objectId: i.objectId, deviceToken: i.deviceToken, user: i.user && i.user.objectId })),
      data: body.data,
    }) + '\n');
    return Promise.resolve(installations.map(i => ({ device: { deviceType: i.deviceType, deviceToken: i.deviceToken }, transmitted: true })));
  },
};
