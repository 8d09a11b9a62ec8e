// Main menu: the cloud functions that the menu's drawer and the push-token code call.
//
// welcomeHomePayment, welcomeHomeWorkorder, supportPlaceholder, performPayLeaseSSO and
// managerSmartSSO are plain STAND-INS for outside sites that can't be had here (the rent-payment
// and work-order site, the support desk, the PayLease portal, the smart-apartment manager portal):
// the real functions sign the user in to those sites and answer with the address to open. These
// read the apartment from the caller's user (managerSmartSSO: the apartment it is given), log what
// they were asked, and answer in the shape the app reads ({sso_url} or {url}) with the address of
// a stand-in page that this server serves as a file: seed/menu/menu-site.html, served (main.js) at
// http://127.0.0.1:1337/parse/files/talronia/menu-site.html.
//
// setDeviceToken is the app's own: it stores the device's push token on its installation.

async function apartmentOf(request, aptComplexID) {
  if (!request.user) throw new Parse.Error(Parse.Error.INVALID_SESSION_TOKEN, 'Not logged in.');
  await request.user.fetch({ useMasterKey: true });
  const id = aptComplexID || request.user.get('aptComplexID');
  return new Parse.Query('Apartment').get(id, { useMasterKey: true });
}

async function siteUrl(request, site, aptComplexID) {
  const apartment = await apartmentOf(request, aptComplexID);
  console.log(`menu stand-in: ${site} for user ${request.user.id}, apartment ${apartment.id}`);
  const query = new URLSearchParams({ site, apartment: apartment.id, name: apartment.get('aptName') || '' });
  return `${Parse.serverURL}/files/talronia/menu-site.html?${query}`;
}

Parse.Cloud.define('welcomeHomePayment', async request => ({ sso_url: await siteUrl(request, 'Pay Rent') }));
Parse.Cloud.define('welcomeHomeWorkorder', async request => ({ sso_url: await siteUrl(request, 'Work Order') }));
Parse.Cloud.define('supportPlaceholder', async request => ({ sso_url: await siteUrl(request, 'Support') }));
Parse.Cloud.define('performPayLeaseSSO', async request => ({ sso_url: await siteUrl(request, 'PayLease') }));
Parse.Cloud.define('managerSmartSSO', async request => ({
  url: await siteUrl(request, 'Smart Home Manager', request.params.aptComplexID),
}));

// {deviceToken, installationId}: installationId is the installation's objectId; without it the
// caller's own installation is meant.
Parse.Cloud.define('setDeviceToken', async request => {
  const { deviceToken, installationId } = request.params;
  const query = new Parse.Query(Parse.Installation);
  if (installationId) {
    query.equalTo('objectId', installationId);
  } else {
    query.equalTo('installationId', request.installationId);
  }
  const installation = await query.first({ useMasterKey: true });
  if (!installation) throw new Parse.Error(Parse.Error.OBJECT_NOT_FOUND, 'No such installation.');
  installation.set('deviceToken', deviceToken);
  installation.set('pushType', 'gcm');
  await installation.save(null, { useMasterKey: true });
  return installation.id;
});
