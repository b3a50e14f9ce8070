/*
 * Builds the changelog text as Zetvl_EntryColumn objects: one column for the current release and
 * one for the earlier update history, each in an English and a Simplified Chinese variant. The two
 * dispatchers, current_update and update, choose a variant from a language key and call the
 * matching builder. Every builder fills a fresh outer list of panels. A panel is a list of strings
 * whose first element is its heading, followed by one string per changelog entry. The builders
 * share no state and cache nothing, so each call allocates new lists and a new column.
 */
package age.of.civilizations2.jakowski.lukasz;

import java.util.ArrayList;
import java.util.List;

/**
 * The class holds only static builders and no fields. Callers need no instance, and the methods
 * can be called in any order and any number of times, because each one starts from empty local
 * lists.
 */
public class Zetvl_Update {
    // Changelog of the current version: Chinese for the "_cn_sp" language key, English otherwise.
    protected static Zetvl_EntryColumn current_update(String language) {
        // A switch on a String matches with equals, so only the exact key "_cn_sp" selects
        // Chinese. Any other value falls to the English default, including an empty string or the
        // same key in another case. A null language throws NullPointerException at this switch, so
        // callers must pass a non-null key.
        switch (language) {
            // The Chinese builder returns two panels of the same sizes as the English one, 23 and
            // 13 strings. Either variant can therefore be shown through the same column layout.
            case "_cn_sp" : return current_updateZH_CN();
            // The default branch also catches unknown keys. Supporting another language needs its
            // own case above this line; without one, that language silently gets the English text.
            default : return current_updateEN_US();
        }
    }

    /**
     * Returns a column with two panels for the current release. The first panel holds 23 strings,
     * a heading plus 22 feature entries. The second holds 13 strings, a heading plus 12 smaller
     * changes. Both panels use the same heading text.
     */
    public static Zetvl_EntryColumn current_updateEN_US() {
        // This is the outer list of panels. Its order is the order in which panels are appended
        // below, and it becomes the second constructor argument of the returned column.
        List<List<String>> update_text = new ArrayList<>();

        // One scratch list serves every panel. Strings are appended to it, a copy of it is stored
        // in update_text, and then it is cleared before the next panel starts.
        List<String> update_text_panel = new ArrayList<>();
        // The first string of each panel is its heading, and every string after it is a single
        // changelog entry.
        update_text_panel.add("ZetvlSieg 0.4");
        update_text_panel.add("Surrender System Enhancement: Dynamic screen overlay appears at >80% surrender progress with increasing opacity");
        update_text_panel.add("Expanded Automation: Added auto-building, auto-investment, and auto-recruitment options");
        update_text_panel.add("Export Interface Upgrade: Integrated local file browser with path selection for exports");
        update_text_panel.add("X-System Integration: Implemented event search, leader replacement, and civilization renaming features");
        update_text_panel.add("Nuclear Weapons Update: AI can now deploy nukes, logging historical data and triggering global events during nuclear status");
        update_text_panel.add("New Display Mode: Added borderless window support");
        update_text_panel.add("Combat System Selection: Now supports BE, VANILLA, and NEW_SYSTEM combat modes");
        // This literal, like all the Chinese strings in the file, contains non-ASCII characters.
        // The source must be compiled with the same encoding it was saved in, for example UTF-8,
        // or javac reads these strings as different characters.
        update_text_panel.add("Configuration File Renamed: Zetvl_ModifyOption.txt → Zetvl_Configuration.properties");
        update_text_panel.add("Nuclear Tracking: GLOBAL_NUCLEAR_ATTACK option auto-centers view on nuclear strike locations");
        update_text_panel.add("Event UI Revamp: NEW_EVENT_UI configuration option enables modern event interface");
        update_text_panel.add("Scenario Metadata: Automatic event count tracking in scenario information");
        update_text_panel.add("Leader Lock Mechanism: Event-appointed leaders permanently disable automatic leader rotation");
        update_text_panel.add("Surrender Optimization: Territories auto-distribute to top damage-dealing civilizations upon capitulation (single trigger, resets at <20% surrender with intact capital)");
        update_text_panel.add("UI Refinements: Minor interface adjustments");
        update_text_panel.add("Core Occupation Rules: Direct sovereignty for occupied home cores; transfer to allies for their core provinces");
        update_text_panel.add("AI Peace Negotiation: Peace treaties require top 15 civilizations per faction to capitulate (experimental)");
        update_text_panel.add("About Screen Upgrade: Integrated changelog with custom entries via ZetvlUniverse/interface/Zetvl_EntryColumn.json");
        update_text_panel.add("New Console Commands: survival (global DOW on target civ), thermonuclear (global reactor deployment + 100 nukes per civ)");
        update_text_panel.add("Global Event Trigger: Top 25 civilizations broadcast capitulation events post-1900");
        update_text_panel.add("Investment Fix: Province development cap increased from 1.0 to 2.0");
        update_text_panel.add("Bug Fix: Happiness icon display in province info");
        update_text_panel.add("Command Adjustment: diplomacy [value] directly sets diplomatic points");

        // A copy is stored rather than update_text_panel itself. Storing the scratch list directly
        // would make both panels the same object, and the clear() that follows would empty it.
        // Every stored panel would then end up holding only the last panel's strings.
        update_text.add(new ArrayList<>(update_text_panel));
        update_text_panel.clear(); // Clear the contents of the list but keep the variable

        ///////////

        update_text_panel.add("ZetvlSieg 0.4");
        update_text_panel.add("New Event UI Adjustments");
        update_text_panel.add("AI now automatically selects Focuses");
        update_text_panel.add("Fixed balance display issues and related problems");
        update_text_panel.add("Scenario editor now supports starting civilization population");
        update_text_panel.add("Adjusted certain event triggers");
        update_text_panel.add("Global events now exclusively player-triggered");
        update_text_panel.add("MenuConfig added custom event UI settings");
        update_text_panel.add("Fixed scenario loading failures in non-test scenarios");
        update_text_panel.add("Added custom font configuration support");
        update_text_panel.add("Optimized Focus status panel and completion popups");
        update_text_panel.add("Event boxes now support multicolor text");
        update_text_panel.add("When the leader is replaced, an event pops up to inform the player");

        // This is the same copy step as before. It stores the second and last panel, so
        // update_text now holds two lists.
        update_text.add(new ArrayList<>(update_text_panel));
        update_text_panel.clear(); // Clear the contents of the list but keep the variable

        ///////////

        return new Zetvl_EntryColumn("Zetvl Sieg 0.4", update_text, true, true);
    }

    /**
     * This is the Chinese counterpart of current_updateEN_US, with the same panel order and sizes
     * (23 and 13 strings). An entry added to one builder needs its translation at the same
     * position in the other, or the two variants stop lining up entry by entry.
     */
    public static Zetvl_EntryColumn current_updateZH_CN() {
        List<List<String>> update_text = new ArrayList<>();

        // The scratch-list pattern is the same as in the English builder, and the copy-then-clear
        // order below matters for the same reason.
        List<String> update_text_panel = new ArrayList<>();
        update_text_panel.add("Zetvl Sieg 0.4");
        update_text_panel.add("投降系统增强：投降进度超过80%时，屏幕将显示动态滤光效果，并随进度加深");
        update_text_panel.add("自动化功能扩展：新增自动建造、自动投资及自动招募选项");
        update_text_panel.add("导出界面升级：集成本地文件浏览器，支持路径选择和文件导出");
        update_text_panel.add("X系统功能集成：实现事件搜索、领袖更换及文明名称更新功能");
        update_text_panel.add("核武器系统升级：AI可自主使用核武器，核状态触发时将记录历史信息并广播全球事件");
        update_text_panel.add("显示模式新增：支持无边框窗口模式");
        update_text_panel.add("战斗系统可选：提供BE、VANILLA、NEW_SYSTEM三种战斗模式");
        update_text_panel.add("配置文件重命名：Zetvl_ModifyOption.txt → Zetvl_Configuration.properties");
        update_text_panel.add("新增核武器追踪：GLOBAL_NUCLEAR_ATTACK选项启用时，核打击将自动聚焦目标省份");
        update_text_panel.add("事件界面革新：新增NEW_EVENT_UI配置选项，启用新版事件交互界面");
        update_text_panel.add("剧本信息优化：保存剧本时自动统计并显示事件总数");
        update_text_panel.add("领袖锁定机制：事件更换的领袖将永久锁定，不再自动更替，除非下次事件更换领袖");
        update_text_panel.add("投降机制优化：文明停止抵抗时，其领土将按伤害贡献分配至主要文明（仅首次触发，需投降度<20%且首都未沦陷方可重置）");
        update_text_panel.add("界面微调：优化部分游戏内UI元素");
        update_text_panel.add("核心占领规则：占领己方核心省份时直接获得主权；占领盟友核心省份时移交控制权");
        update_text_panel.add("AI和谈逻辑：仅当阵营前15名文明全部停战方可发起和谈（测试阶段）");
        update_text_panel.add("关于界面升级：集成更新日志与自定义条目，通过ZetvlUniverse/interface/Zetvl_EntryColumn.json加载");
        update_text_panel.add("新增控制台指令：survival（全球向指定文明宣战）、thermonuclear（全图部署核反应堆并分配100枚核弹）");
        update_text_panel.add("全球事件触发：1900年后，排名前25的文明停战时将广播全球事件");
        update_text_panel.add("投资机制修复：省份发展度上限由1.0提升至2.0, 属于原版修复");
        update_text_panel.add("问题修复：优化省份信息的幸福度图标显示");
        update_text_panel.add("指令调整：diplomacy [数值] 可直接设置外交点数");

        // The copy must come before the clear on the next line. If the two steps were swapped, an
        // empty panel would be stored.
        update_text.add(new ArrayList<>(update_text_panel));
        update_text_panel.clear(); // Clear the contents of the list but keep the variable

        ///////////

        update_text_panel.add("Zetvl Sieg 0.4");
        update_text_panel.add("新事件UI调整");
        update_text_panel.add("现在AI会自动选择国策");
        update_text_panel.add("修复了不显示平衡等问题");
        update_text_panel.add("现在剧本可以编辑初始文明人口");
        update_text_panel.add("调整了某些事件触发器");
        update_text_panel.add("全球事件现在只有玩家能够触发");
        update_text_panel.add("MenuConfig新增了一项关于自定义事件UI的配置");
        update_text_panel.add("修复了非测试剧本无法加载的问题");
        update_text_panel.add("现在可以加载自定义字体配置");
        update_text_panel.add("优化了国策状态框，和完成国策时弹出的窗口");
        update_text_panel.add("事件框现在支持颜色混搭");
        update_text_panel.add("领袖发生更换时会弹出事件提示玩家");

        // This is the final copy, so update_text holds two panels when the method returns.
        update_text.add(new ArrayList<>(update_text_panel));
        update_text_panel.clear(); // Clear the contents of the list but keep the variable

        ///////////

        return new Zetvl_EntryColumn("Zetvl Sieg 0.4", update_text, true, true);
    }


    // Update history: Chinese for the "_cn_sp" language key, English otherwise.
    public static Zetvl_EntryColumn update(String language) {
        // The dispatch works like current_update. An exact "_cn_sp" gives the Chinese history,
        // every other non-null key gives the English one, and a null key throws
        // NullPointerException.
        switch (language) {
            case "_cn_sp" : return updateZH_CN();
            default : return updateEN_US();
        }
    }

    /**
     * Builds eight panels, oldest first. Most headings are months or month ranges, one marks a
     * milestone, and the last carries a version number. A new panel goes at the end, just before
     * the return.
     */
    public static Zetvl_EntryColumn updateEN_US() {
        // The eight panels are collected in the order they are added, so the last block appended
        // below becomes the last element of this list.
        List<List<String>> update_text = new ArrayList<>();


        // One scratch buffer is reused for all eight panels. Each block below adds a heading and
        // its entries, then copies the buffer into update_text and clears it.
        List<String> update_text_panel = new ArrayList<>();
        // The first panel holds 22 strings: a heading for a range of months plus 21 entries.
        update_text_panel.add("September ~ December 2024");
        update_text_panel.add("Numeric Type Optimization: Civilization population, economic output upgraded to long integer");
        update_text_panel.add("Large Number Display: Treasury/economy/population use abbreviated notation (18K, 36K)");
        update_text_panel.add("Engine Update: LibGDX upgraded to v1.13");
        update_text_panel.add("Map Zoom Enhancement: Civilization names fade smoothly when scale >1");
        update_text_panel.add("Number Formatting: Digit separators changed from spaces to commas (118,365,247)");
        update_text_panel.add("Combat System Integration: BE system combat logic integrated with adjustments");
        update_text_panel.add("Tech Impact Boost: Enhanced technological advantage effect in wars (Tech Suppression)");
        update_text_panel.add("Date Format Localization: Adopted Chinese date format (January 16, 2025)");
        update_text_panel.add("Font Configuration: Added fontSpec option for custom title fonts");
        update_text_panel.add("Surrender System Integration: BE system surrender mechanics implemented");
        update_text_panel.add("War Interface: Displayed Surrender Progress in war panel");
        update_text_panel.add("UI Animation Upgrade: Non-linear easing animations for menus");
        update_text_panel.add("Tech Point Allocation Fix: Resolved 5 unused tech points at Tech Level 2.0");
        update_text_panel.add("Scenario Settings: Increased max slider values for pop/eco/mil/treasury");
        update_text_panel.add("War UI Visual Cue: Civ indicators turn red at surrender>=100% or 0 provinces");
        update_text_panel.add("Pause Menu Expansion: Added Change Game Settings option");
        update_text_panel.add("Custom Border Rendering: Use pix2 PNG file in UI folder for custom borders");
        update_text_panel.add("Scenario Editor Fix: Corrected tech editor slider max (1.0->2.0)");
        update_text_panel.add("Tech Research Algorithm: Improved civilization tech progress calculation");
        update_text_panel.add("Battle Report Feature: Integrated BE2's Show Battle Report");
        update_text_panel.add("War Data Correction: Civilian casualties no longer counted as military losses");

        // Each of the eight blocks ends with this copy-then-clear pair. A new block must keep the
        // pair, or its strings would be merged into the next panel's list.
        update_text.add(new ArrayList<>(update_text_panel));
        update_text_panel.clear();

        ///////////

        update_text_panel.add("January 2025");
        update_text_panel.add("Automated Map Connections: Province auto-connection algorithm (see update folder)");

        update_text.add(new ArrayList<>(update_text_panel));
        update_text_panel.clear();

        ///////////

        update_text_panel.add("Turning Point: Successful Android Port (2025.02.24)");
        update_text_panel.add("Android Release: Version 1.0.5.0 launched, new development phase began");

        update_text.add(new ArrayList<>(update_text_panel));
        update_text_panel.clear();

        /////////////

        update_text_panel.add("March 2025");
        update_text_panel.add("UI Visual Upgrade: Animated backgrounds for loading/main menus");
        update_text_panel.add("War Detail Enhancement: Military casualty sources visible in war panel");
        update_text_panel.add("National Focus Prototype: External implementation (later ported internally)");
        update_text_panel.add("Delayed Recruitment: Recruitment takes several turns (Sandbox exempt)");
        update_text_panel.add("AI Recruitment Logic: AI recruits only when MP > 3x cost");
        update_text_panel.add("Automation Feature: Auto Programs for attack/assimilation in player panel");
        update_text_panel.add("Legacy Bug Fixes: Resolved console errors and war UI glitches");
        update_text_panel.add("Config Folder: Created ZetvlUniverse for system files");
        update_text_panel.add("Surrender Algorithm: Adjusted to (VP loss proportion) x (Additional Factors)");
        update_text_panel.add("Custom Menu Background: Use bg_game.png in UI folder");

        update_text.add(new ArrayList<>(update_text_panel));
        update_text_panel.clear();

        //////

        update_text_panel.add("April 2025");
        update_text_panel.add("National Focus Internalization: Migrated into core game (early view-only version)");
        update_text_panel.add("Map Zoom Animation: Upgraded to non-linear easing");
        update_text_panel.add("Startup UI Tweak: Optimized game launch layout");
        update_text_panel.add("Province Data Packing: Enabled packing province files into archives");
        update_text_panel.add("New Console Command: seesea activates observer mode");
        update_text_panel.add("Combat Breakthrough: Unit breakthrough rate scales with game speed");
        update_text_panel.add("Music Player Upgrade: Added playlist support");
        update_text_panel.add("Standardized Settings: JSON format settings at root directory");
        update_text_panel.add("Nuclear System: Integrated Nuclear Age mod functionality");
        update_text_panel.add("National Focus Rewrite: Core system rebuilt (basic functionality)");
        update_text_panel.add("Textbox Enhancement: Added auto-wrapping text support");
        update_text_panel.add("War State Restriction: Capitulated civs cannot launch attacks");
        update_text_panel.add("Leader Render Toggle: Modified ORIGINAL_LEADER_RENDER config option");
        update_text_panel.add("Border Algorithm: Optimized civ border rendering with trig calculations");
        update_text_panel.add("Engine Downgrade: Reverted to LibGDX 1.9.14");

        update_text.add(new ArrayList<>(update_text_panel));
        update_text_panel.clear();

        //////

        update_text_panel.add("May 2025");
        update_text_panel.add("New UI Style: Added TNO-inspired Super Event UI");
        update_text_panel.add("Event Tooltip Enhancement: Custom hover text with colored content");
        update_text_panel.add("Scenario Load Optimization: Improved loading speed");
        update_text_panel.add("DEBUG Mode: Added in-game log panel for real-time output");
        update_text_panel.add("Vassal Color Sync: Vassals match overlord colors");
        update_text_panel.add("Vassal War Restriction: No independent diplomacy/declarations");
        update_text_panel.add("National Focus Update: Active focuses shown in right panel");
        update_text_panel.add("Expanded UI Animation: Added non-linear anims to civ messages");
        update_text_panel.add("Map Data Tool: AoH3->AoH2 province migration function");
        update_text_panel.add("Connection UI: Added Remove All Connections option");
        update_text_panel.add("Memory Leak Fixes: Resolved critical leaks");
        update_text_panel.add("Graphics Folder: Created gfx for NF images and UI assets");
        update_text_panel.add("Sandbox Enhancement: Grants 10K MP, 10K DP, 32K nukes, 1B gold (inflation off)");
        update_text_panel.add("Font Rendering Fix: Optimized generation and fixed rendering");
        update_text_panel.add("Province Scale Packing: Enabled packing scale-specific province files");
        update_text_panel.add("Android Crash Handling: Shows crash window instead of immediate exit");
        update_text_panel.add("New Console Command: throw triggers crash (testing)");
        update_text_panel.add("UTF-8 Standardization: All file I/O uses UTF-8 encoding");
        update_text_panel.add("Global Events: Neutral-targeted events broadcast to all civs");
        update_text_panel.add("Terrain Data Format: Upgraded to JSON for external editing");
        update_text_panel.add("New Console Command: nuke adds nukes (nuke 100 adds 100)");
        update_text_panel.add("Logging Enhancement: Enable LOGS in config for extended logs");
        update_text_panel.add("Large Number Display: 10K/100M notation (1W, 3E) via config option");
        update_text_panel.add("Large BG Optimization: Android background segmentation with MapBG.txt");

        update_text.add(new ArrayList<>(update_text_panel));
        update_text_panel.clear();

        //////

        update_text_panel.add("June 2025 (Through 06.09)");
        update_text_panel.add("National Focus Polish: Added completion popups and translation files");
        update_text_panel.add("Message Display Fix: Resolved civ message appearance issue");
        update_text_panel.add("Startup Animation: Enhanced launch animation");
        update_text_panel.add("Code Refactoring: Revised internal structure and file naming");
        update_text_panel.add("Music Player UI: Updated interface design");
        update_text_panel.add("National Focus UI: Improved icon scaling and progress indicators");
        update_text_panel.add("Province Pack Optimization: Reduced packed file size");
        update_text_panel.add("Load Progress Adjustment: Optimized display during map loading");

        update_text.add(new ArrayList<>(update_text_panel));
        update_text_panel.clear();

        //////////////

        update_text_panel.add("June 09, 2025 - June 23, 2025 (1.0.6.3)");
        update_text_panel.add("New configuration file: Added MenuConfig.json in UI directory for managing new UI parameters and feature toggles");
        update_text_panel.add("New interfaces: Enabled HOI4-style loading screen and TNO-style main menu via MenuConfig");
        update_text_panel.add("Dynamic leader system: Civilization leaders now automatically change over time");
        update_text_panel.add("Numeric system upgrade: Migrated civilization income/expense values from Integer to Long, breaking 2.1 billion limit");
        update_text_panel.add("Province connection optimization: 90% efficiency boost (connects 13,892 AoH3 tiles in just 30 seconds)");
        update_text_panel.add("Interactive animation enhancement: Implemented non-linear animations for menu transitions and province view jumps");
        update_text_panel.add("UI adaptation: Full multi-resolution support for TNO super-event interfaces");
        update_text_panel.add("Core type system: Added three province core types (Heartland/Occupied Territory/Colony), configurable via editor");
        update_text_panel.add("Surrender mechanism update: Only Heartland provinces count towards surrender calculation");
        update_text_panel.add("Audio resource management: New sfx folder for super-event and future audio assets");
        update_text_panel.add("Event UI refinement: Visual adjustments to event interfaces");
        update_text_panel.add("Event audio linkage: Place example.png.ogg in UI/events to associate audio with event images");
        update_text_panel.add("Nuclear weapons system: Core functionality implemented (AI deployment not yet supported)");
        update_text_panel.add("Font color configuration: Font color templates provided in ZetvlUniverse/interface/color.json");
        update_text_panel.add("Custom texture loading: Configure custom images via texture.json");
        update_text_panel.add("Dynamic city rendering: City display quantity adjusts with map scale when enabled in province settings");
        update_text_panel.add("About screen upgrade: New design implementation");
        update_text_panel.add("Background rendering optimization: Visual improvements to game loading and candidate backgrounds");
        update_text_panel.add("Main menu configuration: Added main_Example.json (functionality to be expanded)");
        update_text_panel.add("Text display optimization: Enhanced clipping logic for scrolling text");
        update_text_panel.add("Value algorithm adjustment: Improved province victory point calculation rules");
        update_text_panel.add("Filter logic update: Province establishment interface now filters based on value (consistent with city tier logic)");
        update_text_panel.add("Game start sound effect: Added sounds/Play.ogg for new game initiation");


        // This is the last copy in this builder. Afterwards update_text holds all eight panels,
        // and the returned column receives them under a single title string.
        update_text.add(new ArrayList<>(update_text_panel));
        update_text_panel.clear();

        ////////////

        return new Zetvl_EntryColumn("Zetvl System History Updates (June 23, 2025)", update_text, true, true);
    }

    /**
     * Mirror of updateEN_US: the same eight panels in the same order. Some Chinese entries hold
     * more detail than their English counterparts, for example file paths and formats.
     */
    public static Zetvl_EntryColumn updateZH_CN() {
        // This outer list holds the Chinese history. Panel i here translates panel i of
        // updateEN_US, and each pair has the same number of strings.
        List<List<String>> update_text = new ArrayList<>();

        // The same scratch-buffer pattern applies. Copying on each add below keeps the stored
        // panels intact when the following clear() runs.
        List<String> update_text_panel = new ArrayList<>();

        // Chinese headings write the months in Chinese form. The panel still starts with its
        // heading at index 0 and holds 22 strings, like the English first panel.
        update_text_panel.add("2024 年 09 月 ~ 12 月");
        update_text_panel.add("数值类型优化：文明人口、经济总量等部分数值类型升级为长整型 (`long`)。");
        update_text_panel.add("大数值显示优化：国库、经济、人口等大数值启用缩略显示（如 18K, 36K）。");
        update_text_panel.add("引擎升级：LibGDX 库版本更新至 1.13。");
        update_text_panel.add("地图缩放优化：地图比例 >1 时，文明名称实现渐隐效果。");
        update_text_panel.add("数字格式优化：数字间隔符由空格改为逗号（如 118,365,247）。");
        update_text_panel.add("战斗系统迁移：集成 BE 系统战斗逻辑（含微调）。");
        update_text_panel.add("科技影响增强：临时策略 - 科技因素对战争影响增大（科技压制）。");
        update_text_panel.add("日期格式本地化：采用中国日期格式（如：2025年1月16日）。");
        update_text_panel.add("字体配置引入：新增 `fontSpec` 配置项用于特定标题字体显示。");
        update_text_panel.add("投降系统继承：集成 BE 系统投降机制。");
        update_text_panel.add("战争界面增强：在战争界面显示“投降进度”。");
        update_text_panel.add("UI 动画优化：部分菜单 UI 动画改用非线性动画。");
        update_text_panel.add("科技点分配修复：解决科技达到 2.0 级时仍剩余 5 个科技点的问题。");
        update_text_panel.add("剧本设置调整：人口、经济、军队、国库滑块最大值优化。");
        update_text_panel.add("战争界面视觉增强：当文明投降度≥100 或省份数为 0 时，相关显示变为红色。");
        update_text_panel.add("暂停菜单功能扩展：新增“更改游戏设置”选项。");
        // This entry spells out details the English entry leaves out. The pix2 file has no
        // extension, is encoded as PNG, sits in the UI folder, and is rendered separately from
        // pix.
        update_text_panel.add("自定义边界像素：在 `UI` 文件夹放置编码为 PNG 的无后缀文件 `pix2`，可启用独立于 `pix` 的文明边界渲染。");
        update_text_panel.add("剧本编辑器修复：科技编辑界面滑块最大值修复（1.0 -> 2.0）。");
        update_text_panel.add("科技研究算法改进：优化文明科技研究进度计算逻辑。");
        update_text_panel.add("战报功能集成：添加 BE2 系统的“显示战报”功能。");
        update_text_panel.add("战争数据修正：战争界面统计的人口死亡不计入军队牺牲。");

        update_text.add(new ArrayList<>(update_text_panel));
        update_text_panel.clear();

        ///////////

        update_text_panel.add("2025 年 01 月");
        // This panel holds two strings, like its English counterpart. Its entry adds that the
        // connection algorithm compares files found in the update folder.
        update_text_panel.add("地图连接自动化：实现早期地图省份自动连接算法（遍历 `update` 文件夹比对文件，效率优于人工）。");

        update_text.add(new ArrayList<>(update_text_panel));
        update_text_panel.clear();

        ///////////

        update_text_panel.add("转机：Android 移植成功 (2025.02.24)");
        update_text_panel.add("Android 版本发布：基于成功移植的 Android 版，Zetvl 系统进入新阶段 (版本升至 1.0.5.0)。");

        update_text.add(new ArrayList<>(update_text_panel));
        update_text_panel.clear();

        //////

        update_text_panel.add("2025 年 03 月");
        update_text_panel.add("界面美化：为加载界面和游戏主界面添加流动式背景图。");
        update_text_panel.add("战争详情细化：战争界面可查看军队牺牲来源（区分文明伤害）。");
        update_text_panel.add("国策系统雏形：国策系统实现外部初步功能（后移植回本系统）。");
        // This entry is longer than the English one. It adds that recruitment can take from
        // several to dozens of turns, and that armies still in recruitment affect how movement
        // points grow each turn.
        update_text_panel.add("延时招募系统：引入军队招募耗时机制（需数个至数十个回合完成，征兵同步受限）。沙盒模式不受影响。正在招募的军队影响每回合移动点数增长。");
        update_text_panel.add("AI 招募逻辑调整：AI 仅在当前移动点数大于招募花费的三倍时才会招募军队。");
        update_text_panel.add("自动化功能：玩家文明面板新增“自动程序”选项，支持开启部分自动功能（如自动攻击、自动同化）。");
        update_text_panel.add("遗留问题修复：修复 2024 年遗留的部分控制台问题和战争界面 UI 问题。");
        update_text_panel.add("配置文件夹：新增 `ZetvlUniverse` 文件夹用于存储系统配置文件（初期存放国策系统文件）。");
        update_text_panel.add("投降算法调整：投降进度计算调整为 `省份胜利点失去比例 x 额外因素`。");
        update_text_panel.add("自定义游戏界面背景：在 `UI` 文件夹放置 `bg_game.png` 可在游戏主菜单界面显示自定义背景。");

        update_text.add(new ArrayList<>(update_text_panel));
        update_text_panel.clear();

        //////

        update_text_panel.add("2025 年 04 月");
        update_text_panel.add("国策系统内迁：将外部实现的国策系统迁移至游戏内（早期开发版，仅可查看，无功能）。");
        update_text_panel.add("地图缩放动画优化：地图缩放动画改用非线性动画。");
        update_text_panel.add("启动界面微调：优化游戏启动界面布局。");
        // This entry names the folder whose province files are packed into a single file, a path
        // the English entry omits.
        update_text_panel.add("省份数据打包：支持将 `map/MapName/data/provinces` 下的省份文件打包为单一文件，提升游戏便携性和加载速度。");
        update_text_panel.add("新增控制台指令：添加指令 `seesea`，启用看海模式（观察者模式）。");
        update_text_panel.add("战斗突破率调整：BE 系统战斗逻辑的部队突破率将与新游戏设置中的游戏速度成正比调整。");
        update_text_panel.add("音乐播放器增强：游戏音乐播放器支持播放列表功能。");
        update_text_panel.add("设置文件标准化：游戏设置 (`setting`) 以 JSON 格式保存于根目录，支持外部编辑。");
        update_text_panel.add("核武器系统预置：集成“核时代”核武器系统的部分功能。");
        update_text_panel.add("国策系统重构：月末对国策系统进行全面重写，实现基础功能。");
        update_text_panel.add("文本框功能增强：文本框新增自动换行文本支持。");
        update_text_panel.add("战争状态限制：已停止抵抗的文明无法从其领土发起进攻。");
        update_text_panel.add("领袖渲染选项：通过修改 Zetvl 配置文件中的 `ORIGINAL_LEADER_RENDER` 选项，控制文明界面新旧领袖渲染方式。");
        update_text_panel.add("边界布局算法调整：优化文明边界线布局算法，涉及三角函数计算。");
        update_text_panel.add("引擎版本回退：LibGDX 版本回退至 1.9.14。");

        update_text.add(new ArrayList<>(update_text_panel));
        update_text_panel.clear();

        //////

        update_text_panel.add("2025 年 05 月");
        update_text_panel.add("UI 样式新增：引入 TNO 风格超事件 UI。");
        update_text_panel.add("事件决议提示增强：事件决议悬浮文字支持自定义内容和颜色文本。");
        update_text_panel.add("剧本加载优化：提升游戏剧本加载速度。");
        update_text_panel.add("DEBUG 模式增强：DEBUG 模式新增日志面板，支持游戏内实时显示输出日志。");
        update_text_panel.add("附庸国颜色同步：附庸国颜色将与其宗主国保持一致。");
        update_text_panel.add("附庸国外交限制：附庸国不能向其他文明发动战争（无独立外交权）。");
        update_text_panel.add("国策系统更新：国策可开始执行，完成时触发效果（当前仅支持触发事件）。游戏右侧信息栏显示进行中的国策。");
        update_text_panel.add("UI 动画推广：更多 UI 元素（如文明消息）采用非线性动画。");
        update_text_panel.add("地图数据迁移工具：添加 AoH3 地图数据到 AoH2 的省份迁移功能（仍不完善）。");
        update_text_panel.add("连接界面功能扩展：省份连接界面新增“移除所有连接”选项（原为测试自动连接功能添加）。");
        update_text_panel.add("内存泄漏修复：解决后续发现的内存泄漏等问题。");
        update_text_panel.add("资源文件夹：新增 `gfx` 文件夹，存放国策图片及新增 UI 的图像资源。");
        // This entry gives the exact sandbox amounts, 10000 and 32768, where the English entry
        // rounds them to thousands.
        update_text_panel.add("沙盒模式强化：沙盒模式下提供 10000 移动点、10000 外交点数、32768 个核武器及 10 亿黄金，并免除通货膨胀影响。");
        update_text_panel.add("字体处理优化：改进字体生成，修复相关字体问题。");
        update_text_panel.add("省份比例包：支持将 `map/MapName/data/scales/provinces/比例数` 下的省份比例文件打包。");
        update_text_panel.add("Android 崩溃拦截：Android 版游戏崩溃时显示崩溃窗口，避免立即退出。");
        update_text_panel.add("新增控制台指令：添加指令 `throw`，用于触发崩溃（测试用）。");
        update_text_panel.add("字符编码统一：所有文件读写操作使用 UTF-8 编码，支持非 ASCII 字符（如汉字）。");
        update_text_panel.add("全球事件机制：当中立文明接收事件时，事件将广播给所有文明。");
        update_text_panel.add("地形数据格式升级：地形数据文件格式升级为 JSON，支持外部修改。");
        update_text_panel.add("新增控制台指令：添加指令 `nuke`，用于添加核武器（`nuke` 添加 1 个，`nuke 100` 添加 100 个）。");
        update_text_panel.add("日志功能增强：通过 Zetvl 配置文件开启 `LOGS` 功能后，控制台将输出额外的异常拦截信息。");
        update_text_panel.add("大数字显示选项：重新加入“万/亿”制显示（如 1W, 3E），可通过 Zetvl 配置文件开启。");
        // This is the longest entry. It documents the MapBG.txt content, rows and columns each
        // followed by a semicolon such as 4;8;, and background tiles named by row and column such
        // as 0_0.png. The English entry only names the file.
        update_text_panel.add("大背景图加载优化：为支持 Android 端避免加载超大图，在 `map/MapName/backgrounds` 下创建 `MapBG.txt` 文件（内容格式：`行数;列数;`，如 `4;8;`），并按行列放置背景图片文件（如 `0_0.png`, `0_1.png`），游戏将分块加载背景。");

        update_text.add(new ArrayList<>(update_text_panel));
        update_text_panel.clear();

        //////

        update_text_panel.add("2025 年 06 月 (截至 06.09)");
        update_text_panel.add("国策系统完善：国策完成时弹出提示窗口；引入专用的国策翻译文件。");
        update_text_panel.add("消息显示修复：修复部分文明消息无法显示的问题。");
        update_text_panel.add("启动界面动画优化：完善游戏启动界面动画效果。");
        update_text_panel.add("代码与文件重构：调整代码内部结构及文件命名规范。");
        update_text_panel.add("音乐播放器更新：更新音乐播放器面板 UI。");
        update_text_panel.add("国策 UI 调整：优化国策详情界面图标自适应、排版问题及右侧进度显示图标。");
        update_text_panel.add("省份数据包优化：改进省份数据打包功能，减小文件体积。");
        update_text_panel.add("加载进度优化：调整地图加载和游戏初始化时加载省份的进度显示逻辑。");
        // This copy-then-clear pair follows the last entry directly, without the blank line used
        // elsewhere. Its effect is the same: the seventh panel is stored and the buffer is
        // emptied.
        update_text.add(new ArrayList<>(update_text_panel));
        update_text_panel.clear();

        //////////////

        update_text_panel.add("2025 年 06 月 09 日 - 06 月 23 日 (1.0.6.3)");
        update_text_panel.add("新增配置文件：UI 目录下添加 MenuConfig.json，用于管理新 UI 参数与功能开关");
        update_text_panel.add("新增界面：通过 MenuConfig 可启用 HOI4 风格加载界面与 TNO 风格主菜单界面");
        update_text_panel.add("动态领袖系统：文明领袖现会随时间推移自动更替");
        update_text_panel.add("数值系统升级：文明收入/支出等数值类型从 Integer 迁移至 Long，突破 21 亿限制");
        update_text_panel.add("省份连接优化：自动连接效率提升 90%（13,892 个 AoH3 地块仅需 30 秒完成连接）");
        update_text_panel.add("交互动画增强：菜单切换及省份视角跳转采用非线性动画");
        update_text_panel.add("UI 适配优化：TNO 超事件界面全面支持多分辨率适配");
        update_text_panel.add("核心类型系统：省份核心新增三类（核心地区/占领区/殖民地），可通过编辑器配置");
        update_text_panel.add("投降机制更新：仅统计核心地区省份价值计算投降进度");
        update_text_panel.add("音频资源管理：新增 sfx 文件夹存放超事件及未来音频资源");
        update_text_panel.add("事件界面优化：微调事件 UI 视觉样式");
        update_text_panel.add("事件音效联动：在 UI/events 放置 example.png.ogg 即可关联事件图片与音频");
        update_text_panel.add("核武器系统：基本功能开发完成（暂不支持 AI 投放）");
        update_text_panel.add("字体颜色配置：ZetvlUniverse/interface/color.json 提供字体色彩模板");
        update_text_panel.add("自定义贴图加载：通过 texture.json 配置自定义图片资源");
        update_text_panel.add("动态城市渲染：启用省份设置后，城市显示数量随地图比例动态变化");
        update_text_panel.add("关于界面升级：采用新版设计样式");
        update_text_panel.add("背景渲染优化：调整游戏加载界面与候选背景的视觉效果");
        update_text_panel.add("主界面配置：新增 main_Example.json 配置文件（功能待扩展）");
        update_text_panel.add("文本显示优化：改进滚动文本的裁剪逻辑");
        update_text_panel.add("价值算法调整：优化省份胜利点计算规则");
        update_text_panel.add("筛选逻辑更新：省份设立界面现基于价值筛选（与城市等级逻辑一致）");
        update_text_panel.add("游戏启动音效：添加 sounds/Play.ogg 作为新游戏启动音效");

        // This is the final copy. update_text now holds eight panels, the same count as the
        // English history, before the column with the Chinese title is returned.
        update_text.add(new ArrayList<>(update_text_panel));
        update_text_panel.clear();


        //////////////

        return new Zetvl_EntryColumn("Zetvl 系统历史更新 (2025.06.23)", update_text, true, true);
    }



}
