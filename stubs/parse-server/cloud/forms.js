// Cloud code of the forms feature (loaded by main.js).
//
// sendCommunityForm {recipients: [user objectId], formId}: sends the Form to each recipient, as a
// SentForm of that Form and one SubmittableForm per recipient (its answers relation starts empty).
// Called by the app when a user starts a user-initialized form for themselves: such rows are
// userGenerated. Answers with a String, as the app reads it.
Parse.Cloud.define('sendCommunityForm', async (request) => {
  const { recipients, formId } = request.params;
  if (!Array.isArray(recipients) || recipients.length === 0 || !formId) {
    throw new Parse.Error(Parse.Error.INVALID_QUERY, 'recipients and formId are required');
  }
  const form = await new Parse.Query('Form').get(formId, { useMasterKey: true });
  const sentForm = new Parse.Object('SentForm');
  sentForm.set('form', form);
  await sentForm.save(null, { useMasterKey: true });
  const rows = recipients.map((userId) => {
    const row = new Parse.Object('SubmittableForm');
    row.set('submittingUser', Parse.User.createWithoutData(userId));
    row.set('sentForm', sentForm);
    row.set('formId', formId);
    row.set('userGenerated', !!request.user);
    return row;
  });
  await Parse.Object.saveAll(rows, { useMasterKey: true });
  return `sent ${form.get('formName')} to ${rows.length}`;
});
