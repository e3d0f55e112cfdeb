/*
 * Keeps one manager per storage-system group and lays the group's systems out as a single row of
 * aisles and cabinets. The repository's system list is mapped to SystemManager instances, and
 * their configs are combined into systemConfigs. onSystemConfigChanged sorts the managers by aisle
 * offset and rebuilds parallel lists of aisle config flows, aisle status flows, aisle owners and
 * cabinet owners. Those lists feed the public aisleConfigs, aisleStatuses, isOpeningAisles and
 * aisleCount flows. Commands take a group aisle index and are routed to the owning manager with
 * that system's own aisle index, while connect and disconnect run under connectMutex in a
 * supervised child scope.
 */
package com.ixlevik.remotecontrol.manager

import com.ixlevik.remotecontrol.logging.Logger
import com.ixlevik.remotecontrol.model.AisleConfig
import com.ixlevik.remotecontrol.model.AisleStatus
import com.ixlevik.remotecontrol.model.StorageSystem
import com.ixlevik.remotecontrol.model.SystemConfig
import com.ixlevik.remotecontrol.model.aisleCount
import com.ixlevik.remotecontrol.model.forAisle
import com.ixlevik.remotecontrol.repository.StorageSystemRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.absoluteValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The constructor parameters only seed the flows below. The derived StateFlows use
 * WhileSubscribed, so their upstreams run only while something collects them and otherwise hold
 * their last value.
 */
class SystemGroupManager(
    groupId: String,
    internal val logger: Logger,
    systemRepository: StorageSystemRepository,
    systemManagerProvider: SystemManager.Provider,
    scope: CoroutineScope,
) {
    /**
     * Child scope whose SupervisorJob has the given scope's Job as parent: cancelling that scope
     * cancels every coroutine launched here, while one failing connect or monitor coroutine does
     * not cancel its siblings or the parent.
     */
    private val coroutineScope = scope + SupervisorJob(scope.coroutineContext[Job])

    private val storageSystems: StateFlow<List<StorageSystem>> =
        systemRepository.getAllFromGroup(groupId)
            .stateIn(coroutineScope, SharingStarted.WhileSubscribed(), emptyList())

    /**
     * A new manager list is requested from the provider on every emission of the system list;
     * order follows the repository, and onSystemConfigChanged does the offset-based sorting.
     */
    internal val systemManagers: StateFlow<List<SystemManager>> =
        storageSystems
            .map { systems -> systems.map { system -> systemManagerProvider.get(system) } }
            .stateIn(coroutineScope, SharingStarted.WhileSubscribed(), emptyList())

    /**
     * Held so startMonitoringConfigChanges and disconnect can cancel the running monitor.
     */
    private var configMonitoringJob: Job? = null

    /**
     * One shared empty array serves as both the initial value and the emission for a group without
     * systems, so contentEquals treats the two as equal.
     */
    private val noSystemConfigs = emptyArray<SystemConfig?>()

    internal val systemConfigs: StateFlow<Array<SystemConfig?>> =
        systemManagers
            .map { managers -> managers.map { manager -> manager.systemConfig } }
            // combine emits nothing for no flows, so a group left without systems emits the
            // initial empty array again
            .flatMapLatest { flows -> if (flows.isEmpty()) flowOf(noSystemConfigs) else combine(flows) { configs -> configs } }
            .distinctUntilChanged { old, new -> old.contentEquals(new) }
            .stateIn(
                coroutineScope, SharingStarted.WhileSubscribed(),
                noSystemConfigs
            )

    /**
     * Number of group aisle entries, placeholders included; written only by onSystemConfigChanged.
     */
    private val _aisleCount = MutableStateFlow(0)

    val aisleCount: StateFlow<Int> = _aisleCount.asStateFlow()

    /**
     * Index i holds the config flow of group aisle i, and replacing the list makes flatMapLatest
     * drop the old combine. While the list is empty, combine emits nothing, so aisleConfigs keeps
     * its last array.
     */
    private val aisleConfigFlows: MutableStateFlow<List<Flow<AisleConfig?>>> =
        MutableStateFlow(emptyList())

    val aisleConfigs: StateFlow<Array<AisleConfig?>> =
        aisleConfigFlows
            .flatMapLatest { flows -> combine(flows) { configs -> configs } }
            .distinctUntilChanged { old, new -> old.contentEquals(new) }
            .stateIn(
                coroutineScope, SharingStarted.WhileSubscribed(),
                emptyArray()
            )

    /**
     * Parallel to aisleConfigFlows, index for index.
     */
    private val aisleStatusFlows: MutableStateFlow<List<Flow<AisleStatus?>>> =
        MutableStateFlow(emptyList())

    val aisleStatuses: StateFlow<Array<AisleStatus?>> =
        aisleStatusFlows
            .flatMapLatest { flows -> combine(flows) { statuses -> statuses } }
            .distinctUntilChanged { old, new -> old.contentEquals(new) }
            .stateIn(
                coroutineScope, SharingStarted.WhileSubscribed(),
                emptyArray()
            )

    /**
     * For each group aisle, the owning manager paired with that system's own aisle index, or null
     * for a placeholder or gap-filling aisle.
     */
    private val aisleSystemManagers: MutableStateFlow<List<Pair<Int, SystemManager>?>> =
        MutableStateFlow(emptyList())

    /**
     * Each aisle reads the isOpeningAisle flow of its whole system, so all aisles of one system
     * show the same value; null entries show false.
     */
    val isOpeningAisles: StateFlow<Array<Boolean>> =
        aisleSystemManagers
            .map { managers ->
                managers.map { pair ->
                    pair?.let { (index, manager) -> manager.isOpeningAisle } ?: flowOf(false)
                }
            }
            .flatMapLatest { flows -> combine(flows) { values -> values } }
            .distinctUntilChanged { old, new -> old.contentEquals(new) }
            .stateIn(
                coroutineScope, SharingStarted.WhileSubscribed(),
                emptyArray<Boolean>()
            )

    /**
     * For each cabinet slot, the cabinet number within its system and the owning manager, or null
     * where the slot sits between systems or before the first one. As getCabinetIds reads it,
     * cabinet i lies right of group aisle i and left of aisle i + 1.
     */
    private val cabinetSystemManagers: MutableStateFlow<List<Pair<Int, SystemManager>?>> =
        MutableStateFlow(emptyList())

    /**
     * Serialises the connect and disconnect coroutines launched below.
     */
    internal val connectMutex = Mutex()

    /**
     * Puts managers with a loaded config first (false sorts before true), then orders by ascending
     * aisle offset, then by system id, so ties and unconfigured systems get a fixed order.
     */
    private val systemManagerComparator = compareBy<Pair<SystemManager, SystemConfig?>>(
        { (_, config) -> config == null },
        { (_, config) -> config?.aisleOffset },
        { (manager, _) -> manager.systemId },
    )

    companion object {
        internal val LOG_TAG = SystemGroupManager::class.java.simpleName
    }

    /**
     * Caches one SystemGroupManager per group id. The mutex makes the check-and-insert atomic, so
     * concurrent callers for the same id get the same instance. Entries are never removed, and
     * every manager shares the injected scope.
     */
    @Singleton
    class Provider @Inject constructor(
        private val logger: Logger,
        private val systemRepository: StorageSystemRepository,
        private val systemManagerProvider: SystemManager.Provider,
        private val scope: CoroutineScope,
    ) {
        private val mutex = Mutex()

        private val managers = mutableMapOf<String, SystemGroupManager>()

        suspend fun get(groupId: String): SystemGroupManager = mutex.withLock {
            val manager = managers[groupId]

            if (manager != null) return manager

            val systemGroupManager = SystemGroupManager(
                groupId, logger, systemRepository, systemManagerProvider, scope
            )

            managers[groupId] = systemGroupManager

            systemGroupManager
        }
    }

    fun connect() {
        // SystemGroupManagerConnect holds connectMutex, so connect and disconnect cannot
        // interleave, and waits for the managers to be loaded before connecting them.
        coroutineScope.launch { SystemGroupManagerConnect(this@SystemGroupManager)() }
    }

    /**
     * Connects only the manager that owns this group aisle; placeholder or out-of-range indexes
     * log a warning in getSystemManager and do nothing.
     */
    fun connect(aisleIndex: Int) {
        coroutineScope.launch {
            connectMutex.withLock {
                getSystemManager(aisleIndex)?.second?.connect()
            }
        }
    }

    /**
     * Stops the config monitor and disconnects every manager in the last known list, under the
     * same mutex as connect, so the two never overlap.
     */
    fun disconnect() {
        coroutineScope.launch {
            connectMutex.withLock {
                configMonitoringJob?.cancel()
                systemManagers.value.forEach { it.disconnect() }
            }
        }
    }

    /**
     * Converts a system's own aisle index into a group aisle index. An exact match wins; otherwise
     * the system's last entry is extrapolated. If that entry is at group index 5 with system aisle
     * 2, asking for aisle 3 gives 5 + (3 - 2) = 6, which reaches aisles listed without that owner,
     * such as the gap-filling ones.
     */
    fun getIndexByAisleIndex(systemId: String, aisleIndex: Int): Int? {
        val managers = aisleSystemManagers.value

        val index = managers.indexOfFirst { pair ->
            pair != null && pair.first == aisleIndex && pair.second.systemId == systemId
        }

        if (index != -1) {
            return index
        }

        val lastIndex = managers.indexOfLast { pair ->
            pair?.second?.systemId == systemId
        }

        // indexOfLast gives -1 when the system owns no entry, and getOrNull(-1) is null.
        val pair = managers.getOrNull(lastIndex) ?: return null
        return lastIndex + (aisleIndex - pair.first)
    }

    /**
     * Translates the group index into the owning system's aisle index before delegating; returns
     * false when no manager owns that index.
     */
    suspend fun openAisle(index: Int, retryCount: Int = 0): Boolean {
        return getSystemManager(index)?.let { (systemAisleIndex, manager) ->
            manager.openAisle(systemAisleIndex, retryCount)
        } ?: false
    }

    /**
     * Stops movement of all aisles or cabinets in the system.
     *
     * @return @true if the command was sent successfully, @false otherwise
     */
    suspend fun stopMovement(index: Int) =
        getSystemManager(index)?.second?.stopMovement() ?: false

    /**
     * Null for placeholder aisles and out-of-range indexes.
     */
    fun getSystemId(aisleIndex: Int) = getSystemManager(aisleIndex)?.second?.systemId

    /**
     * Get system IDs and cabinet numbers located left and right of the given aisle
     *
     * @param aisleIndex index of aisle
     *
     * @return cabinet numbers and system IDs left and right of the aisle, null where absent
     */
    fun getCabinetIds(aisleIndex: Int): List<Pair<Int, String>?> =
        cabinetSystemManagers.value.let { managers ->
            listOf(
                managers.getOrNull(aisleIndex - 1)?.let { it.first to it.second.systemId },
                managers.getOrNull(aisleIndex)?.let { it.first to it.second.systemId },
            )
        }

    /**
     * getOrNull yields null both for an index outside the list and for a null placeholder entry,
     * and either case logs the same warning.
     */
    private fun getSystemManager(aisleIndex: Int) = aisleSystemManagers.value
        .getOrNull(aisleIndex) ?: run {
        logger.logWarning(LOG_TAG, "System manager for aisle $aisleIndex is unavailable")
        null
    }

    /**
     * Rebuilds the aisle and cabinet lists from the current system configs.
     */
    internal fun onSystemConfigChanged() {
        // The three aisle lists grow and shrink together, while the cabinet list follows its own
        // rules. All four are published only at the end.
        val aisleFlows = mutableListOf<Flow<AisleConfig?>>()
        val aisleStatusFlows = mutableListOf<Flow<AisleStatus?>>()
        val newSystemManagers = mutableListOf<Pair<Int, SystemManager>?>()
        val cabinetSystemManagers = mutableListOf<Pair<Int, SystemManager>?>()

        /**
         * Sort system managers, because aisle offset has an effect on the system manager's
         * array index. System managers whose system config hasn't loaded yet are moved to the
         * end of the list.
         */
        val sortedSystemManagers = systemManagers.value
            .map { systemManager -> systemManager to systemManager.systemConfig.value }
            .sortedWith(systemManagerComparator)

        // Managers that currently own aisles. Each one still in the group is removed in the loop,
        // and whatever is left afterwards is disconnected.
        val systemManagers = aisleSystemManagers.value
            .mapNotNull { pair -> pair?.second }
            .distinct()
            .toMutableList()

        // Config and flow of the previous configured system. Both reset to null after an
        // unconfigured one, so the next system skips overlap handling.
        var previousSystemConfig: SystemConfig? = null
        var previousConfigFlow: Flow<SystemConfig>? = null

        sortedSystemManagers.forEach { (manager, config) ->
            systemManagers.remove(manager)

            // Such a system gets one aisle, with a null config and the status of its aisle 0. For
            // the first entry in the group, a leading placeholder aisle and a null cabinet are
            // added; otherwise the last aisle entry is replaced without touching the cabinets. A
            // lone unconfigured system ends up as aisles [null, (0, manager), null] and cabinets
            // [null, (0, manager)].
            if (config == null) {
                // System config not loaded yet -> add non-configured system

                if (aisleFlows.size == 0) {
                    aisleFlows.add(0, flowOf(null))
                    aisleStatusFlows.add(0, flowOf(null))
                    newSystemManagers.add(null)
                    cabinetSystemManagers.add(null)
                } else {
                    aisleFlows.removeLast()
                    aisleStatusFlows.removeLast()
                    newSystemManagers.removeLast()
                }

                aisleFlows.add(flowOf(null))
                aisleStatusFlows.add(manager.systemStatus.map { status -> status?.forAisle(0) })
                newSystemManagers.add(0 to manager)
                cabinetSystemManagers.add(0 to manager)

                previousSystemConfig = null
                previousConfigFlow = null

                return@forEach
            }

            // Aisles and cabinets of this system that are skipped because the previous system
            // already covers their slot.
            var firstAisle = 0
            var firstCabinet = 0

            // Previous system is connected
            previousSystemConfig?.let { previousConfig ->
                previousConfigFlow?.let { flow ->
                    when (val conflictSize =
                        previousConfig.aisleCount + previousConfig.aisleOffset - config.aisleOffset) {
                        // conflictSize is how far the previous system reaches past this one's
                        // offset. With previous offset 0, 3 aisles and this offset 1, it is 0 + 3
                        // - 1 = 2. The previous system's last aisle entry is dropped, and this
                        // system starts at its aisle 1 and cabinet 1.
                        2 -> {
                            aisleFlows.removeLast()
                            aisleStatusFlows.removeLast()
                            newSystemManagers.removeLast()
                            firstAisle = 1
                            firstCabinet = 1
                        }

                        // Offset 2 in that example gives 1: the previous system keeps its last
                        // aisle, this system's aisle 0 is skipped, and all its cabinets are added.
                        1 -> {
                            firstAisle = 1
                        }

                        else -> {
                            // Every other size, including 0 and anything above 2, keeps both
                            // systems whole and puts a null cabinet between them.
                            cabinetSystemManagers.add(null)

                            // With offset 5 in that example the size is -2. Two extra aisles are
                            // added, reading aisles 3 and 4 from the previous system's config,
                            // with no status, owner or cabinet.
                            if (conflictSize < 0) {
                                // Fill empty space created by aisle offset
                                repeat(conflictSize.absoluteValue) { index ->
                                    val previousCabinetIndex = index + previousConfig.aisleCount

                                    aisleFlows.add(flow.map { it.forAisle(previousCabinetIndex) })
                                    aisleStatusFlows.add(flowOf(null))
                                    newSystemManagers.add(null)
                                    cabinetSystemManagers.add(null)
                                }
                            }
                        }
                    }
                }
            }

            // Drops nulls so forAisle is only called on a loaded config.
            val configFlow = manager.systemConfig.filterNotNull()

            // Each aisle of this system from firstAisle on, paired with its own index for routing
            // commands.
            for (i in firstAisle until config.aisleCount) {
                aisleFlows.add(configFlow.map { it.forAisle(i) })
                aisleStatusFlows.add(manager.systemStatus.map { status -> status?.forAisle(i) })
                newSystemManagers.add(i to manager)
            }

            // Cabinets between the aisles of this system
            for (index in firstCabinet until config.aisleCount - 1) {
                // A system with n aisles has n - 1 cabinets between them; with firstCabinet 1 the
                // first of these is left out.
                cabinetSystemManagers.add(index to manager)
            }

            previousSystemConfig = config
            previousConfigFlow = configFlow
        }

        // Trailing aisle when the last system has no config yet or the group is empty
        if (previousSystemConfig == null) {
            aisleFlows.add(flowOf(null))
            aisleStatusFlows.add(flowOf(null))
            newSystemManagers.add(null)
        }

        // A mismatch keeps the previous layout: nothing is published and no manager is
        // disconnected.
        if (aisleFlows.size != newSystemManagers.size || aisleFlows.size != aisleStatusFlows.size) {
            logger.logError(LOG_TAG, "Aisle lists don't have the same size!")
            return
        }

        // Disconnect from unused systems.
        systemManagers.forEach(SystemManager::disconnect)

        // Each assignment makes flatMapLatest switch its combine to the new list.
        aisleConfigFlows.value = aisleFlows.toList()
        this.aisleStatusFlows.value = aisleStatusFlows.toList()
        aisleSystemManagers.value = newSystemManagers.toList()
        this.cabinetSystemManagers.value = cabinetSystemManagers.toList()
        _aisleCount.value = aisleFlows.size
    }

    /**
     * Cancels an earlier monitor so only one runs. UNDISPATCHED runs the new coroutine on the
     * calling thread up to its first suspension, so monitoring has begun before this returns.
     */
    internal fun startMonitoringConfigChanges() {
        configMonitoringJob?.cancel()
        configMonitoringJob = coroutineScope.launch(start = CoroutineStart.UNDISPATCHED) {
            monitorConfigChanges()
        }
    }
}
