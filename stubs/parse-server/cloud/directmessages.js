// Direct messages: the app saves each direct message as a `Message` and only reads the
// `conversation` rows (one per apartment and resident: `resident`, `recentMessage`, the relation
// `messages`, `isActiveUser`). This keeps them in step: a new direct message joins the active
// conversation of its apartment and resident (recipients[0]), made when there is none, and
// becomes its recent message; the save also moves the conversation's updatedAt, which orders
// the inbox. A package notice (packageNoti) is an individual message too, but no direct message.
Parse.Cloud.afterSave('Message', async (request) => {
  const message = request.object;
  if (request.original || message.get('isIndividualMessage') !== true || message.get('packageNoti')) return;
  const recipients = message.get('recipients') || [];
  if (recipients.length === 0) return;
  const resident = Parse.User.createWithoutData(recipients[0]);

  const query = new Parse.Query('conversation');
  query.equalTo('aptComplexID', message.get('aptComplexID'));
  query.equalTo('resident', resident);
  query.notEqualTo('isActiveUser', false);
  let conversation = await query.first({ useMasterKey: true });
  if (!conversation) {
    conversation = new Parse.Object('conversation');
    conversation.set('aptComplexID', message.get('aptComplexID'));
    conversation.set('resident', resident);
    conversation.set('isActiveUser', true);
  }
  conversation.relation('messages').add(message);
  conversation.set('recentMessage', message);
  await conversation.save(null, { useMasterKey: true });
});

// A deleted direct message leaves its conversation, whose recent message is then the newest one
// left, and takes its photo file with it.
Parse.Cloud.afterDelete('Message', async (request) => {
  const message = request.object;
  if (message.get('isIndividualMessage') !== true || message.get('packageNoti')) return;
  const photo = message.get('messagePhoto');
  if (photo) await photo.destroy({ useMasterKey: true });
  const query = new Parse.Query('conversation');
  query.equalTo('messages', message);
  for (const conversation of await query.find({ useMasterKey: true })) {
    conversation.relation('messages').remove(message);
    const newest = await conversation.relation('messages').query().descending('createdAt').first({ useMasterKey: true });
    if (newest) conversation.set('recentMessage', newest);
    else conversation.unset('recentMessage');
    await conversation.save(null, { useMasterKey: true });
  }
});
