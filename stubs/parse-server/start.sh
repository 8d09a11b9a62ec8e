#!/bin/bash
# Starts the local Parse Server (http://127.0.0.1:1337/parse) with PostgreSQL and loads seed.json.
# Idempotent: safe to run again; an already healthy server is left running. Run as root on Debian.
# Stop: kill "$(cat stubs/parse-server/server.pid)"
set -euo pipefail
cd "$(dirname "$0")"
HEALTH=http://127.0.0.1:1337/parse/health

# 1. PostgreSQL
if ! command -v pg_ctlcluster >/dev/null || ! command -v curl >/dev/null; then
  apt-get update && DEBIAN_FRONTEND=noninteractive apt-get install -y postgresql curl
fi
PGVER=$(ls /etc/postgresql | sort -V | tail -1)
[ -d "/etc/postgresql/$PGVER/main" ] || pg_createcluster "$PGVER" main
pg_ctlcluster --skip-systemctl-redirect "$PGVER" main status >/dev/null 2>&1 ||
  pg_ctlcluster --skip-systemctl-redirect "$PGVER" main start
for _ in $(seq 30); do su postgres -c "pg_isready -q -h 127.0.0.1" && break; sleep 1; done
psql_q() { su postgres -c "psql -tAc \"$1\""; }
[ "$(psql_q "SELECT 1 FROM pg_roles WHERE rolname='talronia'")" = 1 ] ||
  psql_q "CREATE ROLE talronia LOGIN SUPERUSER PASSWORD 'talronia'"
[ "$(psql_q "SELECT 1 FROM pg_database WHERE datname='talronia'")" = 1 ] ||
  psql_q "CREATE DATABASE talronia OWNER talronia"

# 2. Node modules (reinstalled when package-lock.json changes)
LOCKSUM=$(sha256sum package-lock.json | cut -d' ' -f1)
if [ ! -d node_modules ] || [ "$(cat node_modules/.lock-sha256 2>/dev/null)" != "$LOCKSUM" ]; then
  npm ci --no-audit --no-fund
  echo "$LOCKSUM" > node_modules/.lock-sha256
fi

# 3. Parse Server in the background, unless already healthy
if ! curl -sf "$HEALTH" >/dev/null; then
  if [ -f server.pid ] && kill -0 "$(cat server.pid)" 2>/dev/null; then
    kill "$(cat server.pid)" && sleep 1   # our earlier, unhealthy instance
  fi
  mkdir -p logs
  nohup node index.js >> logs/server.log 2>&1 &
  echo $! > server.pid
  for _ in $(seq 60); do curl -sf "$HEALTH" >/dev/null && break; sleep 1; done
  curl -sf "$HEALTH" >/dev/null || { echo "Parse Server not healthy; see $PWD/logs/server.log" >&2; exit 1; }
fi
echo "Parse Server healthy at $HEALTH"

# 4. Seed data
node seed.js
