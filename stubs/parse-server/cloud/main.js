// Cloud code of the Talronia app, run by the local Parse Server (stubs/parse-server/index.js).
// The cloud functions the app calls, and the stand-ins for outside systems (smart-apartment
// controller, rent-payment and work-order sites, manager portal), stand in the other files of
// this folder, one a feature; each is loaded here. The files in the folders of seed/ (stand-in
// pages and pictures) are served as files of this server: /parse/files/talronia/<name>.
const fs = require('fs');
const path = require('path');

const files = path.join(process.cwd(), 'files', 'talronia');
fs.mkdirSync(files, { recursive: true });
const seed = path.join(__dirname, '..', 'seed');
for (const folder of fs.readdirSync(seed, { withFileTypes: true })) {
  if (!folder.isDirectory()) continue;
  for (const name of fs.readdirSync(path.join(seed, folder.name))) {
    fs.copyFileSync(path.join(seed, folder.name, name), path.join(files, name));
  }
}

for (const file of fs.readdirSync(__dirname).sort()) {
  if (file.endsWith('.js') && file !== 'main.js') require('./' + file);
}
