/*
 * Checks what ContentRepository assembles from the shipped database: chapter trees down to styled
 * content, glossary entries with texts and links, lab categories, search hits and revision
 * questions. Results come back as LiveData, as RxJava results read with blockingGet, or as plain
 * lists. The assertions pin both content and order, so a change in a query's sort order fails
 * them.
 */
package app.content3

import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import com.garvirio.core.entities.fromrelations.CompleteChapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Reads the shipped content database through ContentRepository, as the app does. */
@RunWith(RobolectricTestRunner::class)
class ContentRepositoryTest {
    private lateinit var repository: ContentRepository

    @Before
    fun setUp() {
        // LiveData queries run at once on the calling thread.
        ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
            override fun executeOnDiskIO(runnable: Runnable) = runnable.run()
            // Running posts inline, with isMainThread true, lets observeForever and LiveData's
            // value updates work on the test thread.
            override fun postToMainThread(runnable: Runnable) = runnable.run()
            override fun isMainThread() = true
        })
        repository = ContentRepository(RuntimeEnvironment.getApplication())
    }

    /**
     * Resets the process-wide executor so later tests use the normal threads again.
     */
    @After
    fun tearDown() = ArchTaskExecutor.getInstance().setDelegate(null)

    @Test
    fun chapterOfAHomeSectionComesWithItsSectionsAndStyledText() {
        val live = repository.getChapterLive(2)
        var chapter: CompleteChapter? = null
        // observeForever makes the LiveData active. With inline executors the query runs and the
        // callback fills chapter before the next line.
        live.observeForever { chapter = it }

        assertEquals("Fluid balance", chapter!!.chapter.title)
        val sections = chapter!!.completeSectionList
        assertEquals(listOf("Assessing hydration", "Recording intake and output"), sections.map { it.section.title })
        val paragraph = sections[0].completeParagrapheList[0]
        // The third content item of the first paragraph is the styled word, and its first style is
        // bold.
        assertEquals("dehydration", paragraph.completeContentList[2].content.text)
        assertEquals("bold", paragraph.completeContentList[2].styleList[0].styleType)
        // Paragraphs come back in orderValue order: 1, then 2.
        assertEquals(listOf(1, 2), sections[0].section.paragraphes.map { it.orderValue })
    }

    @Test
    fun glossaryRangeOfAChapterTypeAndSubType() {
        // The arguments 8, 1 and 10 select a range that holds only Heart.
        val items = repository.getGlossaryItemsByRange(8, 1, 10).blockingGet()

        assertEquals(listOf("Heart"), items.map { it.glossaryItem.title })
        val heart = items[0].completeGlossaryTextList
        assertEquals(2, heart.size)
        // The second text of Heart carries the intra-reference gl_aorta.
        assertEquals("gl_aorta", heart[1].intraRefList[0].intraRefId)
    }

    @Test
    fun labCategoriesWithSubcategoriesConstantsAndDetails() {
        val categories = repository.getCategories()

        assertEquals(listOf("Biochemistry", "Haematology"), categories.map { it!!.title })
        // Compared as a set because the order of the constants is not pinned here.
        assertEquals(setOf("Sodium", "Potassium", "25-hydroxy vitamin D"), categories[0]!!.constants!!.map { it.name }.toSet())
        val bloodCount = categories[1]!!.subcategories!![0]
        assertEquals("Full blood count", bloodCount.title)
        val haemoglobin = bloodCount.constants.first { it.name == "Haemoglobin" }
        // Haemoglobin has two details, and their si_value fields come back in this order.
        assertEquals(listOf("135-175", "120-155"), haemoglobin.details.map { it.si_value })
    }

    @Test
    fun searchResultsCarryTheGroupCodeTheSearchScreenRoutesOn() {
        // single() throws unless exactly one constant matches Pot.
        val constant = repository.searchConstantsByTitle("Pot").blockingGet().single()
        assertEquals(listOf(18, 4), listOf(constant.type, constant.contentType))
        assertEquals("Potassium (K<sup>+</sup>)", constant.title)

        val glossary = repository.searchGlossaryByTitle("He").blockingGet().single()
        assertEquals(listOf(1, 1, 10), listOf(glossary.type, glossary.contentType, glossary.contentSubType))

        // The 31 passed in comes back as the hit's contentType.
        val section = repository.searchSections("Clean", 31).blockingGet().single()
        assertEquals(listOf(12, 31), listOf(section.type, section.contentType))
    }

    @Test
    fun revisionQuestionsComeWithTheirReference() {
        val overview = repository.getOverviewItems()

        assertEquals(listOf("Fluid balance", "Medication safety"), overview.map { it!!.overViewItem.categoryTitle })
        val question = overview[0]!!.questionsList[0]
        assertEquals("Name four signs of dehydration.", question.question)
        // A question in the first category carries overviewItem 1.
        assertEquals(1, question.overviewItem)
        assertEquals("Fluid balance chart", question.reference!!.title)
    }
}
