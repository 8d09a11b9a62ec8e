// Stand-in for the smart-apartment controller (a provider's server that commands the lights,
// switches, door lock and thermostat of a unit; it can't be had here). It keeps each unit's rooms,
// devices and their levels, door and thermostat state and presets in the database and answers in
// the shapes the app reads: SmartAptUnit (the resident's unit, its refresh token, door and
// thermostat), SmartDevice (one light, switch or fan of a room) and SmartPreset (levels to apply
// at once). A command changes the stored state at once; no machine is commanded and no push is
// sent. Seed: seed/smarthome.json.

const UNIT = 'SmartAptUnit';
const DEVICE = 'SmartDevice';
const PRESET = 'SmartPreset';
const M = { useMasterKey: true };

// smartApartmentCommand's deviceType names a group; each group commands one kind of device
const GROUP_TYPES = { lightGroup: 'light', switchGroup: 'switch' };

async function unitOf(id) {
  const unit = await new Parse.Query(UNIT).get(id || '-', M).catch(() => null);
  if (!unit) throw new Parse.Error(Parse.Error.OBJECT_NOT_FOUND, 'unknown smart apartment unit');
  return unit;
}

async function checkedUnit(params) {
  const unit = await unitOf(params.smartAptUnit);
  if (params.refresh !== unit.get('refreshToken')) {
    throw new Parse.Error(Parse.Error.INVALID_SESSION_TOKEN, 'invalid refresh token');
  }
  return unit;
}

function devicesOf(unitId) {
  return new Parse.Query(DEVICE).equalTo('smartAptUnit', unitId).ascending('objectId').limit(1000).find(M);
}

function modeOf(levels) {
  if (levels.every(level => level > 0)) return 'on';
  return levels.every(level => level === 0) ? 'off' : 'dimmed';
}

async function setLevels(unitId, levels) {
  const devices = (await devicesOf(unitId)).filter(d => levels[d.id] !== undefined);
  devices.forEach(d => d.set('level', Math.max(0, Math.min(100, Number(levels[d.id])))));
  await Parse.Object.saveAll(devices, M);
}

// The caller's unit: {smartAptUnitId, provider, token: {refreshToken}}
Parse.Cloud.define('smartApartmentUnit', async req => {
  if (!req.user) throw new Parse.Error(Parse.Error.INVALID_SESSION_TOKEN, 'not logged in');
  const unit = await new Parse.Query(UNIT).equalTo('user', req.user).first(M);
  if (!unit) throw new Parse.Error(Parse.Error.OBJECT_NOT_FOUND, 'no smart apartment unit');
  return { smartAptUnitId: unit.id, provider: unit.get('provider'), token: { refreshToken: unit.get('refreshToken') } };
});

// The unit's rooms in first-seen order: [{roomId, roomName, mode, devices: [{deviceId, deviceName,
// deviceType, mode, level}]}]; a room's mode is "on" when all its devices are on, "off" when all
// are off, else "dimmed"
Parse.Cloud.define('smartApartmentRooms', async req => {
  const unit = await unitOf(req.params.smartAptUnit);
  const rooms = new Map();
  for (const d of await devicesOf(unit.id)) {
    if (!rooms.has(d.get('roomId'))) rooms.set(d.get('roomId'), { roomId: d.get('roomId'), roomName: d.get('roomName'), devices: [] });
    const level = d.get('level') || 0;
    rooms.get(d.get('roomId')).devices.push({
      deviceId: d.id, deviceName: d.get('deviceName'), deviceType: d.get('deviceType'), mode: level > 0 ? 'on' : 'off', level,
    });
  }
  return [...rooms.values()].map(room => ({ ...room, mode: modeOf(room.devices.map(d => d.level)) }));
});

// Sets the level (state.arguments, 0-100) of the listed devices of the group's kind; answers "success"
Parse.Cloud.define('smartApartmentCommand', async req => {
  const p = req.params;
  const unit = await checkedUnit(p);
  const type = GROUP_TYPES[p.deviceType];
  if (!type) throw new Parse.Error(Parse.Error.INVALID_QUERY, 'unknown device group ' + p.deviceType);
  const ids = new Set(p.deviceId || []);
  const levels = {};
  for (const d of await devicesOf(unit.id)) {
    if (ids.has(d.id) && d.get('deviceType') === type) levels[d.id] = p.state && p.state.arguments;
  }
  await setLevels(unit.id, levels);
  return 'success';
});

// {deviceName, state: "locked" | "unlocked"}
Parse.Cloud.define('smartApartmentDoor', async req => {
  const unit = await unitOf(req.params.smartAptUnit);
  return unit.get('door');
});

// {deviceName, mode, currentTemperature, targetTemperature}
Parse.Cloud.define('smartApartmentThermostat', async req => {
  const unit = await unitOf(req.params.smartAptUnit);
  return unit.get('thermostat');
});

// [{presetId, presetTitle}], oldest first
Parse.Cloud.define('smartApartmentPresets', async req => {
  const unit = await unitOf(req.params.smartAptUnit);
  const presets = await new Parse.Query(PRESET).equalTo('smartAptUnit', unit.id).ascending('createdAt').limit(1000).find(M);
  return presets.map(p => ({ presetId: p.id, presetTitle: p.get('presetTitle') }));
});

// {presetTitle, lights, sockets, fans: {deviceId: level}, door: "locked" | "unlocked" | "",
// thermostat: target temperature or 0 (not part of the preset)}
Parse.Cloud.define('smartApartmentPresetDetail', async req => {
  const preset = await new Parse.Query(PRESET).get(req.params.presetId || '-', M);
  const { presetTitle, lights, sockets, fans, door, thermostat } = preset.toJSON();
  return { presetTitle, lights, sockets, fans, door, thermostat };
});

// Creates a preset, or replaces the one named by presetId; answers its presetId
Parse.Cloud.define('saveSmartApartmentPreset', async req => {
  const p = req.params;
  const unit = await unitOf(p.smartAptUnit);
  if (!p.presetTitle) throw new Parse.Error(Parse.Error.VALIDATION_ERROR, 'a preset needs a title');
  const preset = p.presetId ? await new Parse.Query(PRESET).get(p.presetId, M) : new Parse.Object(PRESET);
  await preset.save({
    smartAptUnit: unit.id, presetTitle: p.presetTitle, lights: p.lights || {}, sockets: p.sockets || {},
    fans: p.fans || {}, door: p.door || '', thermostat: p.thermostat || 0,
  }, M);
  return preset.id;
});

// Applies a preset's levels, door state and thermostat target to the unit; answers "success"
Parse.Cloud.define('smartApartmentPreset', async req => {
  const unit = await checkedUnit(req.params);
  const preset = await new Parse.Query(PRESET).get(req.params.presetId || '-', M);
  await setLevels(unit.id, { ...preset.get('fans'), ...preset.get('sockets'), ...preset.get('lights') });
  if (preset.get('door')) unit.set('door', { ...unit.get('door'), state: preset.get('door') });
  if (preset.get('thermostat')) unit.set('thermostat', { ...unit.get('thermostat'), targetTemperature: preset.get('thermostat') });
  await unit.save(null, M);
  return 'success';
});

Parse.Cloud.define('deletePreset', async req => {
  const preset = await new Parse.Query(PRESET).get(req.params.presetId || '-', M);
  await preset.destroy(M);
  return 'deleted';
});
