// Loads seed.json into the local Parse Server through its REST API with the master key.
// Idempotent: every row has a fixed objectId and is updated if present, else created.
// seed.json maps class names to rows, loaded in file order (so pointed-to rows come first).
// Then each file of seed/ in name order (one a feature), in the same form.
// Usage: node seed.js [file.json]   (server must be running; see start.sh)
const fs = require('fs');
const path = require('path');

const SERVER_URL = process.env.PARSE_SERVER_URL || 'http://127.0.0.1:1337/parse';
const HEADERS = {
  'X-Parse-Application-Id': 'talronia',
  'X-Parse-Master-Key': 'talronia-master-key',
  'Content-Type': 'application/json',
};

async function call(method, url, body) {
  const res = await fetch(SERVER_URL + url, { method, headers: HEADERS, body: JSON.stringify(body) });
  return { status: res.status, json: await res.json() };
}

async function passwordWorks(username, password) {
  const res = await call('POST', '/login', { username, password });
  if (res.status !== 200) return false;
  await fetch(SERVER_URL + '/logout', { method: 'POST', headers: { ...HEADERS, 'X-Parse-Session-Token': res.json.sessionToken } });
  return true;
}

async function upsert(className, row) {
  const base = className === '_User' ? '/users' : `/classes/${className}`;
  const { objectId, ...fields } = row;
  if (className === '_User' && !fields.ACL) {
    fields.ACL = { '*': { read: true }, [objectId]: { read: true, write: true } };
  }
  if (className === '_User' && (await passwordWorks(fields.username, fields.password))) {
    delete fields.password; // re-setting it would revoke the user's sessions
  }
  let res = await call('PUT', `${base}/${objectId}`, fields);
  if (res.status === 404) res = await call('POST', base, { objectId, ...fields });
  if (res.status >= 300) throw new Error(`${className} ${objectId}: ${JSON.stringify(res.json)}`);
}

async function load(file) {
  const data = JSON.parse(fs.readFileSync(file, 'utf8'));
  for (const [className, rows] of Object.entries(data)) {
    for (const row of rows) await upsert(className, row);
    console.log(`seeded ${rows.length} ${className} from ${path.basename(file)}`);
  }
}

(async () => {
  if (process.argv[2]) return load(path.resolve(process.argv[2]));
  await load(path.join(__dirname, 'seed.json'));
  const dir = path.join(__dirname, 'seed');
  const files = fs.existsSync(dir) ? fs.readdirSync(dir).filter(f => f.endsWith('.json')).sort() : [];
  for (const f of files) await load(path.join(dir, f));
})().catch(err => {
  console.error(err.message);
  process.exit(1);
});
