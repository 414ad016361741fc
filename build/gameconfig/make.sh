#!/usr/bin/env bash
# Makes src/main/assets/GameConfig from build/gameconfig/GameConfig.txt with the app's own protobuf
# classes. Compile first (mvn compile); argument: that build directory (default target).
set -euo pipefail
cd "$(dirname "$0")/../.."
T=${1:-target}
PB=~/.m2/repository/com/google/protobuf/protobuf-java/2.6.1/protobuf-java-2.6.1.jar
java -cp "$T/classes:$PB" build/gameconfig/MakeGameConfig.java build/gameconfig/GameConfig.txt src/main/assets/GameConfig
