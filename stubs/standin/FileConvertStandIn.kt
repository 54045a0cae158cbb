// Stand-in endpoints for file conversion (part of the local stand-in server, see StandInServer.kt):
// TextIn's ai/service/v1/file-convert/* and robot/v1.0/api/doc_restore, handing the work to PDFBox
// and Apache POI. PDF → image renders the pages (a zip of PNGs, as the app unzips it); image → PDF
// puts each image on a page; PDF → Word/Excel/PPT are built from the PDF's text (and, for Word and
// PPT, its page images); Word/Excel → PDF from their text; Word → image renders that PDF;
// doc_restore puts the photo into a .docx. Answers are TextIn's envelope with the file in Base64.
package standin

import com.google.gson.JsonParser
import org.apache.pdfbox.Loader
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.apache.pdfbox.pdmodel.font.PDType1Font
import org.apache.pdfbox.pdmodel.font.Standard14Fonts
import org.apache.pdfbox.pdmodel.graphics.image.LosslessFactory
import org.apache.pdfbox.rendering.PDFRenderer
import org.apache.pdfbox.text.PDFTextStripper
import org.apache.poi.sl.usermodel.PictureData
import org.apache.poi.ss.usermodel.DataFormatter
import org.apache.poi.ss.usermodel.WorkbookFactory
import org.apache.poi.util.Units
import org.apache.poi.xslf.usermodel.XMLSlideShow
import org.apache.poi.xssf.usermodel.XSSFWorkbook
import org.apache.poi.xwpf.usermodel.Document
import org.apache.poi.xwpf.usermodel.XWPFDocument
import java.awt.Rectangle
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.Base64
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import javax.imageio.ImageIO

object FileConvertStandIn {
    fun register() {
        convert("pdf-to-word") { pdf -> pdfPages(pdf).let(::word) }
        convert("pdf-to-excel") { pdf -> pdfPages(pdf).let { pages -> excel(pages.flatMap { it.text.lines() }) } }
        convert("pdf-to-ppt") { pdf -> pdfPages(pdf).let(::ppt) }
        convert("pdf-to-image") { pdf -> pdfPages(pdf).let { pages -> zip(pages.map { png(it.image) }) } }
        convert("image-to-pdf") { body ->
            val files = JsonParser.parseString(String(body)).asJsonObject.getAsJsonArray("files")
            imagePdf(files.map { image(Base64.getDecoder().decode(it.asString)) })
        }
        convert("word-to-pdf") { docx -> textPdf(wordLines(docx)) }
        convert("word-to-image") { docx -> zip(pdfPages(textPdf(wordLines(docx))).map { png(it.image) }) }
        convert("excel-to-pdf") { sheet -> textPdf(excelLines(sheet)) }
        // Layout restoration: the photo becomes a .docx holding it; the app reads result.docx.
        StandInServer.route("/robot/v1.0/api/doc_restore") { req ->
            answer(req) { mapOf("docx" to Base64.getEncoder().encodeToString(word(listOf(Page("", image(req.body)))))) }
        }
    }

    /** One page of a PDF: its text and its rendering. */
    private class Page(val text: String, val image: BufferedImage)

    private fun convert(kind: String, work: (ByteArray) -> ByteArray) =
        StandInServer.route("/ai/service/v1/file-convert/$kind") { req ->
            answer(req) { Base64.getEncoder().encodeToString(work(req.body)) }
        }

    /** The keys are checked first; a file the converter cannot read is TextIn's 40303. */
    private fun answer(req: StandInRequest, result: () -> Any): Any {
        val keys = StandInServer.textIn(req) { "" } as Map<*, *>
        if (keys["code"] != 200) return keys
        val out = runCatching(result).getOrElse {
            return mapOf("code" to 40303, "message" to "file type not supported: ${it.message}")
        }
        return StandInServer.textIn(req) { out }
    }

    private fun image(bytes: ByteArray): BufferedImage =
        ImageIO.read(ByteArrayInputStream(bytes)) ?: error("not an image")

    private fun pdfPages(pdf: ByteArray): List<Page> = Loader.loadPDF(pdf).use { doc ->
        val renderer = PDFRenderer(doc)
        (0 until doc.numberOfPages).map { i ->
            val stripper = PDFTextStripper().apply { startPage = i + 1; endPage = i + 1 }
            Page(stripper.getText(doc).trim(), renderer.renderImageWithDPI(i, 72f))
        }
    }

    private fun png(image: BufferedImage): ByteArray =
        ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()

    /** The pages as 1.png, 2.png, … in one zip. */
    private fun zip(pngs: List<ByteArray>): ByteArray = ByteArrayOutputStream().also { out ->
        ZipOutputStream(out).use { zip ->
            pngs.forEachIndexed { i, png ->
                zip.putNextEntry(ZipEntry("${i + 1}.png"))
                zip.write(png)
                zip.closeEntry()
            }
        }
    }.toByteArray()

    /** A .docx with each page's text, then its image. */
    private fun word(pages: List<Page>): ByteArray = XWPFDocument().use { doc ->
        pages.forEach { page ->
            page.text.lines().filter { it.isNotBlank() }.forEach { doc.createParagraph().createRun().setText(it) }
            val width = minOf(page.image.width, 450)
            val height = page.image.height * width / page.image.width
            doc.createParagraph().createRun()
                .addPicture(ByteArrayInputStream(png(page.image)), Document.PICTURE_TYPE_PNG, "page.png", Units.toEMU(width.toDouble()), Units.toEMU(height.toDouble()))
        }
        ByteArrayOutputStream().also { doc.write(it) }.toByteArray()
    }

    /** An .xlsx with one row per line, cells split where the text has tabs or wide gaps. */
    private fun excel(lines: List<String>): ByteArray = XSSFWorkbook().use { book ->
        val sheet = book.createSheet("Sheet1")
        lines.filter { it.isNotBlank() }.forEachIndexed { r, line ->
            val row = sheet.createRow(r)
            line.trim().split(Regex("\t|\\s{2,}")).forEachIndexed { c, text -> row.createCell(c).setCellValue(text) }
        }
        ByteArrayOutputStream().also { book.write(it) }.toByteArray()
    }

    /** A .pptx with one slide per page: the page's image and its text. */
    private fun ppt(pages: List<Page>): ByteArray = XMLSlideShow().use { show ->
        pages.forEach { page ->
            val slide = show.createSlide()
            val picture = slide.createPicture(show.addPicture(png(page.image), PictureData.PictureType.PNG))
            val height = 300
            picture.anchor = Rectangle(20, 20, page.image.width * height / page.image.height, height)
            slide.createTextBox().apply {
                anchor = Rectangle(20, 330, 680, 180)
                setText(page.text)
            }
        }
        ByteArrayOutputStream().also { show.write(it) }.toByteArray()
    }

    /** The text of a .docx: its paragraphs, then its tables' rows. */
    private fun wordLines(docx: ByteArray): List<String> = XWPFDocument(ByteArrayInputStream(docx)).use { doc ->
        doc.paragraphs.map { it.text } + doc.tables.flatMap { t -> t.rows.map { r -> r.tableCells.joinToString("  ") { it.text } } }
    }

    /** The text of a workbook (xls or xlsx), one line per row; a .csv is read as its lines. */
    private fun excelLines(bytes: ByteArray): List<String> = runCatching {
        WorkbookFactory.create(ByteArrayInputStream(bytes)).use { book ->
            val format = DataFormatter()
            book.flatMap { sheet -> sheet.map { row -> row.joinToString("  ") { format.formatCellValue(it) } } }
        }
    }.getOrElse {
        String(bytes).takeIf { text -> text.none { it == '\u0000' } }?.lines()?.map { it.replace(",", "  ") } ?: throw it
    }

    /** A4 pages of text lines in Helvetica; characters it cannot show become '?'. */
    private fun textPdf(lines: List<String>): ByteArray = PDDocument().use { doc ->
        val font = PDType1Font(Standard14Fonts.FontName.HELVETICA)
        val perPage = 48
        val shown = lines.map { line ->
            line.map { c -> if (runCatching { font.encode(c.toString()) }.isSuccess) c else '?' }.joinToString("")
        }.ifEmpty { listOf("") }
        shown.chunked(perPage).forEach { chunk ->
            val page = PDPage(PDRectangle.A4).also(doc::addPage)
            PDPageContentStream(doc, page).use { cs ->
                cs.beginText()
                cs.setFont(font, 12f)
                cs.setLeading(16f)
                cs.newLineAtOffset(50f, page.mediaBox.height - 60f)
                chunk.forEach { cs.showText(it); cs.newLine() }
                cs.endText()
            }
        }
        ByteArrayOutputStream().also { doc.save(it) }.toByteArray()
    }

    /** One page per image, the page sized to the image. */
    private fun imagePdf(images: List<BufferedImage>): ByteArray = PDDocument().use { doc ->
        require(images.isNotEmpty()) { "no image" }
        images.forEach { image ->
            val page = PDPage(PDRectangle(image.width.toFloat(), image.height.toFloat())).also(doc::addPage)
            PDPageContentStream(doc, page).use { it.drawImage(LosslessFactory.createFromImage(doc, image), 0f, 0f) }
        }
        ByteArrayOutputStream().also { doc.save(it) }.toByteArray()
    }
}
