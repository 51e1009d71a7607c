/*
 * Reduces a list of reported ids to the subset one meter may show, by running a fixed sequence of
 * priority filters over a working set. Each get*Meter copies its input into a set and lets each
 * filter pick one id. The picked id moves from the input set to the output set, so later filters
 * cannot pick it again. The -1 "nothing found" marker is then dropped. getFuelMeter also resets
 * TripStats to a fuel calculation type chosen by id, and for two ids it waits on CDispGlobal while
 * a displacement dialog, whose listener writes TripStats, runs on the main thread.
 */
package com.syvilio.tabscanap.jni.diagnostic.constant

import android.os.Handler
import android.os.Looper
import com.syvilio.tabscanap.jni.diagnostic.CDispGlobal
import com.syvilio.tabscanap.util.ActivityStack
import com.syvilio.tabscanap.util.AppConstants
import app.fenvitec.dialog.DisplacementInputDialog
import app.fuel.FuelCalcType
import app.trip.TripStats

object MeterArrays {

    /**
     * Returns an empty array unless 0x5E, 0x9D, 0x10, 0x0B or 0x68 is present, because every other
     * path clears _out, which also discards the ES and S picks.
     */
    fun getFuelMeter(bytes: ShortArray): ShortArray {
        val _out = HashSet<Short>()
        val _in = HashSet<Short>()
        for (aa in bytes) _in.add(aa)
        // The filter runs twice on the unchanged set, so the add and the remove use the same id; a
        // -1 result is added here and dropped only at the end.
        _out.add(filterES(_in))
        _in.remove(filterES(_in))
        _out.add(filterS(_in))
        _in.remove(filterS(_in))

        // The first available id selects the fuel calculation type
        when {
            // Branches are tested in this order, so with both 0x5E and 0x10 present only 0x5E is
            // output and 0x10 stays unused in _in.
            _in.contains(0x5E.toShort()) -> {
                TripStats.reset(FuelCalcType.RATE)
                _in.remove(0x5E.toShort())
                _out.add(0x5E.toShort())
            }
            _in.contains(0x9D.toShort()) -> {
                TripStats.reset(FuelCalcType.RATE2)
                _in.remove(0x9D.toShort())
                _out.add(0x9D.toShort())
            }
            _in.contains(0x10.toShort()) -> {
                TripStats.reset(FuelCalcType.AIR_AKE)
                _in.remove(0x10.toShort())
                _out.add(0x10.toShort())
                // Ids 6 to 9 are passed through only in this branch; in every other branch they
                // are not returned.
                if (_in.contains(6)) {
                    _in.remove(6)
                    _out.add(6)
                }
                if (_in.contains(7)) {
                    _in.remove(7)
                    _out.add(7)
                }
                if (_in.contains(8)) {
                    _in.remove(8)
                    _out.add(8)
                }
                if (_in.contains(9)) {
                    _in.remove(9)
                    _out.add(9)
                }
            }
            _in.contains(0x0B.toShort()) || _in.contains(0x68.toShort()) -> {
                if (_in.contains(0x0B.toShort())) {
                    TripStats.reset(FuelCalcType.AKE_PRE)
                    _in.remove(0x0B.toShort())
                    _out.add(0x0B.toShort())
                    // The dialog is only posted here; this thread then waits in lockAndWait for
                    // the listener's signal.
                    showDisplacement()
                    CDispGlobal.lockAndWait()
                    // Set by the listener before it signals: true after confirm, false after
                    // cancel, so a cancelled dialog yields an empty array.
                    if (!TripStats.isRecording) {
                        _out.clear()
                    }
                } else if (_in.contains(0x68.toShort())) {
                    TripStats.reset(FuelCalcType.COO_TEMP)
                    _in.remove(0x68.toShort())
                    _out.add(0x68.toShort())
                    showDisplacement()
                    CDispGlobal.lockAndWait()
                    if (!TripStats.isRecording) {
                        _out.clear()
                    }
                } else {
                    _out.clear()
                }
            }
            else -> {
                // No fuel id was found, so nothing is returned, not even the ids taken by filterES
                // or filterS.
                _out.clear()
            }
        }

        // Drops the marker that filters return when they find nothing; a -1 present in the input
        // is dropped too.
        _out.remove((-1).toShort())
        val arr = ShortArray(_out.size)
        // Element order follows HashSet iteration, not input or filter order, and repeated input
        // ids appear once.
        for ((i, o_) in _out.toTypedArray().withIndex()) {
            arr[i] = o_
        }
        AppConstants.debugLevel
        return arr
    }


    /**
     * Fills seven slots in the order CT, OT, FP, ES, S, FR, FL. Taken ids leave _in, so filters
     * with shared ids split them. With input {0x0F, 0x0B, 0x0E}, CT finds no 0x05 and takes 0x0F,
     * OT finds no 0x5C and takes 0x0B, and FP finds no 0x0A and takes 0x0E. Every later filter
     * gets -1, so those three ids are returned.
     */
    fun getDarkMeter(bytes: ShortArray): ShortArray {
        val _out = HashSet<Short>()
        val _in = HashSet<Short>()
        for (aa in bytes) _in.add(aa)
        _out.add(filterCT(_in))
        _in.remove(filterCT(_in))
        _out.add(filterOT(_in))
        _in.remove(filterOT(_in))
        _out.add(filterFP(_in))
        _in.remove(filterFP(_in))
        _out.add(filterES(_in))
        _in.remove(filterES(_in))
        _out.add(filterS(_in))
        _in.remove(filterS(_in))
        _out.add(filterFR(_in))
        _in.remove(filterFR(_in))
        _out.add(filterFL(_in))
        _in.remove(filterFL(_in))

        _out.remove((-1).toShort())
        val arr = ShortArray(_out.size)
        for ((i, s) in _out.toTypedArray().withIndex()) {
            arr[i] = s
        }
        AppConstants.debugLevel
        return arr
    }

    /**
     * FL runs before FP and CT, so 0x11, which all three list, goes to FL: input {0x11} returns
     * {0x11}, and both later filters get -1.
     */
    fun getNumberMeter(bytes: ShortArray): ShortArray {
        val _out = HashSet<Short>()
        val _in = HashSet<Short>()
        for (aa in bytes) _in.add(aa)
        _out.add(filterES(_in))
        _in.remove(filterES(_in))
        _out.add(filterS(_in))
        _in.remove(filterS(_in))
        _out.add(filterFL(_in))
        _in.remove(filterFL(_in))
        _out.add(filterFP(_in))
        _in.remove(filterFP(_in))
        _out.add(filterCT(_in))
        _in.remove(filterCT(_in))

        _out.remove((-1).toShort())
        val arr = ShortArray(_out.size)
        for ((i, s) in _out.toTypedArray().withIndex()) {
            arr[i] = s
        }
        AppConstants.debugLevel
        return arr
    }

    /**
     * Like getNumberMeter without the FP slot, so input {0x0A, 0x05} returns only 0x05, taken by
     * CT, and 0x0A is dropped.
     */
    fun getLightMeter(bytes: ShortArray): ShortArray {
        val _out = HashSet<Short>()
        val _in = HashSet<Short>()
        for (aa in bytes) _in.add(aa)
        _out.add(filterES(_in))
        _in.remove(filterES(_in))
        _out.add(filterS(_in))
        _in.remove(filterS(_in))
        _out.add(filterFL(_in))
        _in.remove(filterFL(_in))
        _out.add(filterCT(_in))
        _in.remove(filterCT(_in))

        _out.remove((-1).toShort())
        val arr = ShortArray(_out.size)
        for ((i, s) in _out.toTypedArray().withIndex()) {
            arr[i] = s
        }
        AppConstants.debugLevel
        return arr
    }

    /**
     * Only this meter uses filterT and filterEL; ids outside the ES, S, T and EL lists are never
     * returned.
     */
    fun getAccMeter(bytes: ShortArray): ShortArray {
        val _out = HashSet<Short>()
        val _in = HashSet<Short>()
        for (aa in bytes) _in.add(aa)
        _out.add(filterES(_in))
        _in.remove(filterES(_in))
        _out.add(filterS(_in))
        _in.remove(filterS(_in))
        _out.add(filterT(_in))
        _in.remove(filterT(_in))
        _out.add(filterEL(_in))
        _in.remove(filterEL(_in))

        _out.remove((-1).toShort())
        val arr = ShortArray(_out.size)
        for ((i, s) in _out.toTypedArray().withIndex()) {
            arr[i] = s
        }
        AppConstants.debugLevel
        return arr
    }

    /*
    * 由于冲突，参数分离值，只允许用一个值，另外的值返回-1
    * Each filter returns the first id found in its priority order.
    */
    fun filterT(set: Set<Short>): Short {
        return when {
            set.contains(0x6F) -> 0x6F
            set.contains(0x0B) -> 0x0B
            else -> (-1).toShort()
        }
    }

    fun filterS(set: Set<Short>): Short {
        return when {
            set.contains(0x0D) -> 0x0D
            else -> (-1).toShort()
        }
    }

    fun filterES(set: Set<Short>): Short {
        return when {
            set.contains(0x0C) -> 0x0C
            else -> (-1).toShort()
        }
    }

    fun filterEL(set: Set<Short>): Short {
        return when {
            set.contains(0x04) -> 0x04
            else -> (-1).toShort()
        }
    }

    /**
     * CT, OT, FR and FP differ only in their leading ids. The shared tail from 0x0F to 0x42 lets
     * each filter take a leftover id after earlier filters have removed theirs.
     */
    fun filterCT(set: Set<Short>): Short {
        return when {
            set.contains(0x05) -> 0x05
            set.contains(0x0F) -> 0x0F
            set.contains(0x0B) -> 0x0B
            set.contains(0x0E) -> 0x0E
            set.contains(0x11) -> 0x11
            set.contains(0x33) -> 0x33
            set.contains(0x46) -> 0x46
            set.contains(0x42) -> 0x42
            else -> (-1).toShort()
        }
    }

    fun filterOT(set: Set<Short>): Short {
        return when {
            set.contains(0x5C) -> 0x5C
            set.contains(0x0F) -> 0x0F
            set.contains(0x0B) -> 0x0B
            set.contains(0x0E) -> 0x0E
            set.contains(0x11) -> 0x11
            set.contains(0x33) -> 0x33
            set.contains(0x46) -> 0x46
            set.contains(0x42) -> 0x42
            else -> (-1).toShort()
        }
    }

    fun filterFL(set: Set<Short>): Short {
        return when {
            set.contains(0x2F) -> 0x2F
            set.contains(0x04) -> 0x04
            set.contains(0x44) -> 0x44
            set.contains(0x11) -> 0x11
            else -> (-1).toShort()
        }
    }

    fun filterFR(set: Set<Short>): Short {
        return when {
            set.contains(0x5E) -> 0x5E
            set.contains(0x9D) -> 0x9D
            set.contains(0x0F) -> 0x0F
            set.contains(0x0B) -> 0x0B
            set.contains(0x0E) -> 0x0E
            set.contains(0x11) -> 0x11
            set.contains(0x33) -> 0x33
            set.contains(0x46) -> 0x46
            set.contains(0x42) -> 0x42
            else -> (-1).toShort()
        }
    }

    fun filterFP(set: Set<Short>): Short {
        return when {
            set.contains(0x0A) -> 0x0A
            set.contains(0x0F) -> 0x0F
            set.contains(0x0B) -> 0x0B
            set.contains(0x0E) -> 0x0E
            set.contains(0x11) -> 0x11
            set.contains(0x33) -> 0x33
            set.contains(0x46) -> 0x46
            set.contains(0x42) -> 0x42
            else -> (-1).toShort()
        }
    }

    private fun showDisplacementDialog(listener: DisplacementInputDialog.DisplacementListener) {
        // The top activity is cast to AppCompatActivity, so this throws if it is any other type.
        val dialog = DisplacementInputDialog(ActivityStack.getInstance().currentActivity() as androidx.appcompat.app.AppCompatActivity, listener)
        dialog.show()
    }

    // Shows the dialog on the main thread; the caller waits in CDispGlobal.lockAndWait()
    // until the listener signals.
    private fun showDisplacement() {
        CDispGlobal.clearSignal()
        val listener = object : DisplacementInputDialog.DisplacementListener {
            // Turns recording off before waking the waiting thread, so getFuelMeter sees false
            // once its wait ends.
            override fun cancel() {
                TripStats.isRecording = false
                CDispGlobal.lockAndSignalAll()
            }

            // Stores the entered value as fuelLevelStart and turns recording on before signalling,
            // so both are set when getFuelMeter resumes.
            override fun confirm(displacement: Double) {
                TripStats.isRecording = true
                TripStats.fuelLevelStart = displacement
                CDispGlobal.lockAndSignalAll()
            }

        }
        // The dialog is built on the main looper rather than on the calling thread, which is the
        // thread left waiting in getFuelMeter.
        Handler(Looper.getMainLooper()).post { showDisplacementDialog(listener) }
    }

}
