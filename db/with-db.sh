#!/usr/bin/env bash
# Runs a command against a private MariaDB server that holds db/scim.sql and db/vcc.sql:
# installs Debian's mariadb-server when it is missing, starts the server on 127.0.0.1 with its own
# data folder, port and socket, runs the command with the connection settings in the environment,
# then stops the server and exits with the command's status.
#   db/with-db.sh mvn -B test
set -euo pipefail
here=$(cd "$(dirname "$0")" && pwd)
export PATH="$PATH:/usr/sbin"

if ! command -v mariadbd >/dev/null; then
  apt-get update -q
  DEBIAN_FRONTEND=noninteractive apt-get install -y -q mariadb-server
fi

port=${DB_PORT:-3307}
tmp=$(mktemp -d)
mariadb-install-db --no-defaults --datadir="$tmp/data" --user="$(id -un)" >"$tmp/install.log" 2>&1
mariadbd --no-defaults --datadir="$tmp/data" --socket="$tmp/mysqld.sock" --port="$port" \
  --bind-address=127.0.0.1 --user="$(id -un)" --log-error="$tmp/error.log" >"$tmp/server.log" 2>&1 &
pid=$!
trap 'kill "$pid" 2>/dev/null; wait "$pid" 2>/dev/null; rm -rf "$tmp"' EXIT

sql() { mariadb --no-defaults --socket="$tmp/mysqld.sock" -uroot "$@"; }
for _ in $(seq 60); do
  sql -e 'SELECT 1' >/dev/null 2>&1 && break
  kill -0 "$pid" 2>/dev/null || { cat "$tmp/error.log"; exit 1; }
  sleep 1
done
user=${DB_USER:-scc}
password=${DB_PASSWORD:-scc}
sql < "$here/scim.sql"
sql < "$here/vcc.sql"
sql -e "CREATE USER '$user'@'127.0.0.1' IDENTIFIED BY '$password';
        GRANT ALL ON SCIM.* TO '$user'@'127.0.0.1'; GRANT ALL ON VCC.* TO '$user'@'127.0.0.1';"

export DB_USER="$user" DB_PASSWORD="$password"
export SCC_DB_URL="jdbc:mariadb://127.0.0.1:$port/SCIM" VCC_DB_URL="jdbc:mariadb://127.0.0.1:$port/VCC"
set +e
"$@"
exit $?
