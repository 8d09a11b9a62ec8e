// Posting and the multi-apartment screens (issue 4): the apartment photos that seed/posting.json
// names (Apartment.aptPhoto, shown in the community grids) are plain placeholder pictures from
// seed/posting/, served as files of this server: http://127.0.0.1:1337/parse/files/talronia/<name>.
const fs = require('fs');
const path = require('path');

const pictures = path.join(__dirname, '..', 'seed', 'posting');
const files = path.join(process.cwd(), 'files', 'talronia');
fs.mkdirSync(files, { recursive: true });
for (const name of fs.readdirSync(pictures)) {
  fs.copyFileSync(path.join(pictures, name), path.join(files, name));
}
