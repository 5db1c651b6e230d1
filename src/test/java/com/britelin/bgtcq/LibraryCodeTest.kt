/*
 * Checks, under Robolectric, the small building blocks the screens rely on. It covers result
 * wrappers, parcelling, saved-state and MMKV property delegates, request signing and the
 * application's coroutine scope. Each test builds its own objects and asserts on them directly.
 * Only the MMKV test depends on stored values, which it writes and then reads back through fresh
 * owners.
 */
package com.britelin.bgtcq

import android.os.Parcel
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.SavedStateHandle
import com.britelin.bgtcq.net.base.ApiException
import com.britelin.bgtcq.net.base.ApiResult
import com.britelin.bgtcq.net.base.BaseBodyMap
import com.britelin.bgtcq.net.base.dataOrDefault
import com.britelin.bgtcq.net.base.hasData
import com.britelin.bgtcq.net.bean.user.LoginBean
import com.drake.serialize.StateViewModel
import com.drake.serialize.delegateState
import com.drake.serialize.stateModels
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import mmkv.delegates.cachedDelegate
import mmkv.delegates.decodeDefault
import mmkv.delegates.plainDelegate
import mmkv.delegates.putAllDefault
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LibraryCodeTest {

    @Test
    fun apiResult() {
        // hasData is true only for a Success that carries a non-null value, so Success(null) and
        // Loading both count as empty.
        assertTrue(ApiResult.Success("a").hasData())
        assertFalse(ApiResult.Success<String?>(null).hasData())
        assertFalse(ApiResult.Loading.hasData())
        assertEquals("a", ApiResult.Success("a").dataOrDefault("b"))
        // The cast gives Loading a type so that dataOrDefault can be called on it, and a
        // non-Success result falls back to the default.
        assertEquals("b", (ApiResult.Loading as ApiResult<String>).dataOrDefault("b"))
        assertEquals("Loading", ApiResult.Loading.toString())
        assertTrue(ApiResult.ErrorResult(ApiException("x")).toString().startsWith("Error(exception="))
    }

    @Test
    fun loginBeanThroughParcel() {
        val bean = LoginBean("c", "e", 1, "t", 7, 2)
        val parcel = Parcel.obtain()
        // Writing and then rewinding to position 0 is needed, because createFromParcel reads from
        // the current position and would otherwise find nothing.
        bean.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        assertEquals(bean, LoginBean.createFromParcel(parcel))
        parcel.recycle()
    }

    /**
     * Without a key, a delegated property is stored under its own name, as "count" shows, while
     * named uses the explicit key "k".
     */
    class CountModel(handle: SavedStateHandle) : StateViewModel(handle) {
        var count: Int by delegateState(0)
        var named: String? by delegateState(key = "k")
    }

    class HostFragment : Fragment() {
        val model: CountModel by stateModels()
    }

    @Test
    fun stateDelegatesKeepValuesInTheSavedStateHandle() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Reading the property on the activity yields the model owned by that activity.
        val model: CountModel by activity.stateModels()
        assertEquals(0, model.count)
        model.count = 3
        model.named = "v"
        assertEquals(3, model.handle.get<Int>("count"))
        assertEquals("v", model.handle.get<String>("k"))
        val fragment = HostFragment()
        activity.supportFragmentManager.beginTransaction().add(fragment, "f").commitNow()
        // Repeated reads return the same instance. The fragment gets its own model, which starts
        // at the default 0 rather than at the activity's 3.
        assertSame(fragment.model, fragment.model)
        assertEquals(0, fragment.model.count)
    }

    class Owner {
        var plain: String? by plainDelegate()
        var withDefault: Int? by plainDelegate(5)
        /**
         * A cached delegate keeps the last value in memory, while a plain one reads the store
         * every time.
         */
        var cached: String? by cachedDelegate()
        var cachedAny: Any? by cachedDelegate()
    }

    @Test
    fun mmkvDelegates() {
        val owner = Owner()
        assertNull(owner.plain)
        assertEquals(5, owner.withDefault)
        owner.plain = "p"
        owner.withDefault = 9
        // A fresh Owner sees values written by another instance, so the values live in MMKV and
        // not in the object.
        assertEquals("p", Owner().plain)
        assertEquals(9, Owner().withDefault)
        // The key is scoped by the owner's class name.
        assertEquals("p", decodeDefault<String>(Owner::class.java.name + ".plain"))
        owner.cached = "c"
        putAllDefault(Owner::class.java.name + ".cached" to "changed")
        // The first owner still returns its cached "c" after the store changed underneath it, and
        // only a new Owner reads "changed".
        assertEquals("c", owner.cached)
        assertEquals("changed", Owner().cached)
        // A value that cannot be stored is refused, and the stored one is still read.
        owner.cachedAny = "kept"
        assertThrows(IllegalArgumentException::class.java) { owner.cachedAny = Any() }
        assertEquals("kept", owner.cachedAny)
        assertEquals("kept", Owner().cachedAny)
        // null removes the key.
        putAllDefault(Owner::class.java.name + ".plain" to null)
        assertNull(Owner().plain)
        assertNull(MMKV.defaultMMKV().decodeBytes(Owner::class.java.name + ".plain"))
    }

    @Test
    fun signedBodyMap() {
        // putSign adds a "sign" entry computed from the entries already in the map. Two maps with
        // the same pairs in a different order get the same sign, and one extra pair changes it.
        fun signOf(vararg entries: Pair<String, String>) = BaseBodyMap().apply { putAll(entries); putSign(this) }["sign"]
        assertEquals(signOf("a" to "1", "b" to "2"), signOf("b" to "2", "a" to "1"))
        assertNotEquals(signOf("a" to "1"), signOf("a" to "1", "b" to "2"))
        assertEquals(32, signOf("a" to "1")!!.length)
    }

    @Test
    fun scopeSurvivesAFailingCoroutine() {
        val app = RuntimeEnvironment.getApplication() as MyApp
        runBlocking { app.scope.launch { throw IllegalStateException("boom") }.join() }
        // A child that throws does not cancel the scope's Job, so the scope still accepts and
        // completes new work, as async returning 42 shows.
        assertTrue(app.scope.coroutineContext[kotlinx.coroutines.Job]!!.isActive)
        assertEquals(42, runBlocking { app.scope.async { 42 }.await() })
    }
}
