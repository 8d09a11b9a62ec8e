// Cloud code of the Talronia app, run by the local Parse Server (stubs/parse-server/index.js).
// Cloud functions the app calls, and the stand-ins for outside systems (smart-apartment
// controller, rent-payment and work-order sites, manager portal, push), are added here by the
// area issues. None yet.
