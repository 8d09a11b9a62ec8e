// Loads seed.json into the local Parse Server through its REST API with the master key.
// Idempotent: every row has a fixed objectId and is updated if present, else created.
// seed.json maps class names to rows, loaded in file order (so pointed-to rows come first).
// Then each file of seed/ in name order (one a feature), in the same form.
// A date may be given as {"__type": "Date", "daysFromNow": n} (n days from the time of loading,
// negative for the past). A row's createdAt can only be set when the row is created, with the
// maintenance key: such a row is created anew when its stored createdAt is more than a day off.
// Usage: node seed.js [file.json]   (server must be running; see start.sh)
const fs = require('fs');
const path = require('path');

const SERVER_URL = process.env.PARSE_SERVER_URL || 'http://127.0.0.1:1337/parse';
const HEADERS = {
  'X-Parse-Application-Id': 'talronia',
  'X-Parse-Master-Key': 'talronia-master-key',
  'Content-Type': 'application/json',
};
const MAINTENANCE = { 'X-Parse-Maintenance-Key': 'talronia-maintenance-key' };

async function call(method, url, body, headers) {
  const res = await fetch(SERVER_URL + url, { method, headers: { ...HEADERS, ...headers }, body: JSON.stringify(body) });
  return { status: res.status, json: await res.json() };
}

function resolveDates(value) {
  if (Array.isArray(value)) return value.map(resolveDates);
  if (!value || typeof value !== 'object') return value;
  if (value.__type === 'Date' && 'daysFromNow' in value) {
    return { __type: 'Date', iso: new Date(Date.now() + value.daysFromNow * 86400000).toISOString() };
  }
  return Object.fromEntries(Object.entries(value).map(([k, v]) => [k, resolveDates(v)]));
}

async function passwordWorks(username, password) {
  const res = await call('POST', '/login', { username, password });
  if (res.status !== 200) return false;
  await fetch(SERVER_URL + '/logout', { method: 'POST', headers: { ...HEADERS, 'X-Parse-Session-Token': res.json.sessionToken } });
  return true;
}

async function upsert(className, row) {
  const base = className === '_User' ? '/users' : `/classes/${className}`;
  const { objectId, ...fields } = resolveDates(row);
  if (fields.createdAt) {
    const stored = await call('GET', `${base}/${objectId}`);
    const off = stored.status === 200 && Math.abs(new Date(stored.json.createdAt) - new Date(fields.createdAt.iso));
    if (off === false || off > 86400000) {
      if (stored.status === 200) await call('DELETE', `${base}/${objectId}`);
      const res = await call('POST', base, { objectId, ...fields }, MAINTENANCE);
      if (res.status >= 300) throw new Error(`${className} ${objectId}: ${JSON.stringify(res.json)}`);
      return;
    }
    delete fields.createdAt;
  }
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
