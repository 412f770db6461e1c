// Stand-in for Flutter's FlutterActivity (the Flutter engine is not rebuilt here): an Activity that
// makes its engine in onCreate and hands it to configureFlutterEngine, as Flutter does.
package io.flutter.embedding.android

import android.app.Activity
import android.os.Bundle

import io.flutter.embedding.engine.FlutterEngine

open class FlutterActivity : Activity() {
    /** The engine made in onCreate; its messenger is where the Dart side's calls come in. */
    var flutterEngine: FlutterEngine? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        flutterEngine = FlutterEngine().also(::configureFlutterEngine)
    }

    open fun configureFlutterEngine(flutterEngine: FlutterEngine) = Unit
}
