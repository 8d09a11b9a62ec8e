// Messages, news and events: what the app's Message queries and article links need of
// this server.

// The app's Message queries were written for a backend where a constraint on an array field
// matches its elements: whereEqualTo("recipients", id or unit). PostgreSQL can't run that, nor a
// whereContains regex, on an array column (internal server error), which would fail the whole
// feed query. Here they become element matches: equality -> $all [value], and a literal regex
// \Q...\E -> $in [text] (the element equals the text).
function elementMatches(where) {
  let changed = false;
  if (!where || typeof where !== 'object') return changed;
  for (const key of ['$or', '$and', '$nor']) {
    for (const sub of where[key] || []) changed = elementMatches(sub) || changed;
  }
  const value = where.recipients;
  if (typeof value === 'string') {
    where.recipients = { $all: [value] };
    changed = true;
  } else if (value && typeof value.$regex === 'string') {
    const literal = /^\\Q([\s\S]*)\\E$/.exec(value.$regex);
    if (literal) {
      delete value.$regex;
      delete value.$options;
      value.$in = [literal[1]];
      changed = true;
    }
  }
  return changed;
}

Parse.Cloud.beforeFind('Message', request => {
  const json = request.query.toJSON();
  if (elementMatches(json.where)) request.query.withJSON(json);
});

// The news sites that the seeded News.articleURL links point to can't be had here: their
// stand-in pages (seed/posts/) are served as files of this server (main.js),
// http://127.0.0.1:1337/parse/files/talronia/<name>.

// Scheduled messages: the posting screen saves them with scheduleSent false and scheduleTime
// (UTC, "yyyy-MM-dd'T'HH:mm"), and the feeds leave them out until sent. Every 10 s this sends the
// due ones: scheduleSent turns true and the residents of their apartments (aptComplexID, or the
// apartments an announcement names as recipients) get a push of category message.
async function sendDueScheduledMessages() {
  const query = new Parse.Query('Message');
  query.equalTo('scheduleSent', false);
  query.lessThanOrEqualTo('scheduleTime', new Date().toISOString().slice(0, 16));
  for (const message of await query.find({ useMasterKey: true })) {
    message.set('scheduleSent', true);
    await message.save(null, { useMasterKey: true });
    const residents = new Parse.Query(Parse.User);
    residents.containedIn('aptComplexID', message.get('aptComplexID') ? [message.get('aptComplexID')] : message.get('recipients') || []);
    const installations = new Parse.Query(Parse.Installation);
    installations.matchesQuery('user', residents);
    await Parse.Push.send({ where: installations, data: { category: 'message', alert: message.get('messageTitle') } }, { useMasterKey: true });
  }
}

setInterval(() => sendDueScheduledMessages().catch(err => console.error('scheduled messages:', err)), 10000);
