// Cloud code of the Talronia app, run by the local Parse Server (stubs/parse-server/index.js).
// The cloud functions the app calls, and the stand-ins for outside systems (smart-apartment
// controller, rent-payment and work-order sites, manager portal, push), stand in the other files
// of this folder, one a feature; each is loaded here.
const fs = require('fs');

for (const file of fs.readdirSync(__dirname).sort()) {
  if (file.endsWith('.js') && file !== 'main.js') require('./' + file);
}
