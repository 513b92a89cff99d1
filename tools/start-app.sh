#!/usr/bin/env bash
# Starts the app as its users run it: the web API stand-in on this machine, then the launcher (SplashActivity)
# under Robolectric, through src/test/java/.../AppDriver.java. Build first with `mvn -B test` (or -DskipTests install).
# usage: [IGRANTH_CARD=true] [IGRANTH_DUMP=true] tools/start-app.sh [click,click,...] [screenshot.png]  (IGRANTH_CARD: a removable card mounted; IGRANTH_DUMP: each view's size and place printed)
set -euo pipefail
cd "$(dirname "$0")/.."
PORT="${IGRANTH_API_PORT:-8765}"
java stubs/webapi/ApiServer.java "$PORT" > target/api-server.log 2>&1 &
SERVER=$!
trap 'kill $SERVER 2>/dev/null || true' EXIT
for i in $(seq 1 50); do (echo > /dev/tcp/127.0.0.1/"$PORT") 2>/dev/null && break; sleep 0.2; done
mvn -B -o test -Dtest=AppDriver -Dsurefire.failIfNoSpecifiedTests=false \
    -Dclicks="${1:-}" -Dshot="$(realpath -m "${2:-target/screen.png}")" -Dcard="${IGRANTH_CARD:-false}" -Ddump="${IGRANTH_DUMP:-false}" -DtrimStackTrace=false \
  | grep -E '^(started|back to|click|type|screen|dialog|text|view|fault|screenshot):' || true
