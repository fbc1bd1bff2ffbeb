#!/usr/bin/env bash
# Pipes one script of console lines into the stand-in server and checks what comes back.
out=$(printf '%s\n' 'join Steve' 'join Alex' packetlogger 'packetlogger Nobody' 'packetlogger Steve' 'send Steve hi there' \
    'send Alex quiet' 'packetlogger Steve' 'send Steve later' 'crash bed broke' 'crash again' 'quit Steve' 'quit Alex' stop | stubs/start 2>&1; echo "exit $?")
echo "$out"
passed=0 failed=0
expect() {
    [ "$(grep -cF -- "$2" <<< "$out")" = $1 ] && passed=$((passed + 1)) || { failed=$((failed + 1)); echo "FAILED: $1 x $2"; }
}
expect 1 'Transforming: MinecraftServer'
expect 1 'Error: bed broke'
expect 1 'Error: again'
expect 2 'Tick done'
expect 2 'Usage: /packetlogger'
expect 1 'Logging packets of Steve'
expect 1 'Steve: hi there'
expect 0 'Alex: quiet'
expect 1 'Stopped logging packets of Steve'
expect 0 'Steve: later'
expect 0 'Exception'
expect 1 'exit 0'
echo "$passed passed, $failed failed"
[ $failed = 0 ]
