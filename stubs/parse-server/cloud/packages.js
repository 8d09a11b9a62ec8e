// Packages: the backend's part of a package notice. When staff notify a resident of a checked-in
// Package (isRecipientNotified turns true), the package gets a pin code, the resident gets a
// private package notice (a Message that the menu's pickup dialog and the feed read) and a push
// of category packageNoti. When the package is checked out (pickedUp turns true), its notice
// reads "DELIVERED OR PICKED UP", which every reader skips; a deleted package takes its notice
// with it. One notice a package, each with its own pin: the menu shows the pending notices one at
// a time. Writes with the master key (the seed) are taken as they are.
const NOTICE = 'You have a package to pick up at the office. Your pin code is';

function turnedTrue(request, key) {
  return request.object.get(key) === true && !(request.original && request.original.get(key) === true);
}

function noticeQuery(parcel) {
  const query = new Parse.Query('Message');
  query.equalTo('packageNoti', true);
  query.equalTo('aptComplexID', parcel.get('aptComplexID'));
  query.containsAll('recipients', [parcel.get('recipient').id]);
  query.equalTo('messageContent', `${NOTICE} ${parcel.get('pinCode')}.`);
  return query;
}

Parse.Cloud.beforeSave('Package', request => {
  if (!request.master && turnedTrue(request, 'isRecipientNotified') && !request.object.get('pinCode')) {
    request.object.set('pinCode', 1000 + Math.floor(Math.random() * 9000));
  }
});

Parse.Cloud.afterSave('Package', async request => {
  const parcel = request.object;
  if (request.master || !parcel.get('recipient')) return;
  if (turnedTrue(request, 'isRecipientNotified') && !(await noticeQuery(parcel).first({ useMasterKey: true }))) {
    const notice = new Parse.Object('Message');
    notice.set({
      aptComplexID: parcel.get('aptComplexID'),
      aptComplexPointer: Parse.Object.extend('Apartment').createWithoutData(parcel.get('aptComplexID')),
      messageTitle: 'Package waiting',
      messageContent: `${NOTICE} ${parcel.get('pinCode')}.`,
      isCritical: false,
      isIndividualMessage: true,
      isPrivate: true,
      packageNoti: true,
      recipients: [parcel.get('recipient').id],
      deliveryStatus: '',
    });
    if (request.user) notice.set('userWhoPosted', request.user);
    await notice.save(null, { useMasterKey: true });
    const installations = new Parse.Query(Parse.Installation);
    installations.equalTo('user', parcel.get('recipient'));
    await Parse.Push.send({ where: installations, data: { category: 'packageNoti', alert: notice.get('messageContent') } }, { useMasterKey: true });
  }
  if (turnedTrue(request, 'pickedUp') && parcel.get('pinCode')) {
    for (const notice of await noticeQuery(parcel).find({ useMasterKey: true })) {
      notice.set('deliveryStatus', 'DELIVERED OR PICKED UP');
      await notice.save(null, { useMasterKey: true });
    }
  }
});

Parse.Cloud.afterDelete('Package', async request => {
  if (request.master || !request.object.get('recipient') || !request.object.get('pinCode')) return;
  await Parse.Object.destroyAll(await noticeQuery(request.object).find({ useMasterKey: true }), { useMasterKey: true });
});
