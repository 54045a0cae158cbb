// Stand-in endpoints for recognition (part of the local stand-in server, see StandInServer.kt):
// TextIn's dewarp, text recognition (ai/service/v2/recognize) and table recognition
// (.../recognize/table, with the rows as an .xls made by Apache POI when excel=1) hand the image to
// Debian's tesseract-ocr (eng + chi_sim); TianAPI's object recognition (imgscan/index) answers
// plainly from the uploaded image's colours, as no served package recognises objects.
package standin

import org.apache.poi.hssf.usermodel.HSSFWorkbook
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.URLDecoder
import java.util.Base64
import java.util.concurrent.TimeUnit
import javax.imageio.ImageIO

object RecognitionStandIn {
    /** One recognised line: its words with their boxes (left, top, right, bottom) and confidences. */
    private class Word(val text: String, val left: Int, val top: Int, val right: Int, val bottom: Int, val conf: Double)

    fun register() {
        // The photo is taken as already flat: it comes back as sent.
        StandInServer.route("/ai/service/v1/dewarp") { req ->
            image(req)?.let { StandInServer.textIn(req) { mapOf("image" to Base64.getEncoder().encodeToString(req.body)) } }
                ?: badImage(req)
        }
        StandInServer.route("/ai/service/v2/recognize") { req ->
            val image = image(req) ?: return@route badImage(req)
            val lines = ocr(req.body) ?: return@route internalError()
            StandInServer.textIn(req) {
                page(image) + mapOf("lines" to lines.map(::lineJson), "tables" to emptyList<Any>(), "excel" to "")
            }
        }
        StandInServer.route("/ai/service/v2/recognize/table") { req ->
            val image = image(req) ?: return@route badImage(req)
            val lines = ocr(req.body) ?: return@route internalError()
            StandInServer.textIn(req) {
                val rows = lines.map(::cells)
                val excel = if (req.query["excel"] == "1" && rows.isNotEmpty()) xls(rows.map { r -> r.map(::textOf) }) else ""
                page(image) + mapOf("lines" to lines.map(::lineJson), "tables" to listOf(tableJson(rows)), "excel" to excel)
            }
        }
        StandInServer.route("/imgscan/index") { req ->
            val form = req.form()
            val image = runCatching { ImageIO.read(ByteArrayInputStream(Base64.getDecoder().decode(form["img"].orEmpty()))) }.getOrNull()
            if (image == null) mapOf("code" to 250, "msg" to "图片无法识别")
            else mapOf("code" to 200, "msg" to "success", "result" to mapOf("list" to stuff(image)))
        }
    }

    private fun image(req: StandInRequest): BufferedImage? =
        runCatching { ImageIO.read(ByteArrayInputStream(req.body)) }.getOrNull()

    private fun badImage(req: StandInRequest) = mapOf("code" to 40301, "message" to "image format is not supported")

    /** tesseract did not run: TextIn's internal error. */
    private fun internalError() = mapOf("code" to 500, "message" to "internal server error")

    /** The fields of a form-encoded body. */
    private fun StandInRequest.form(): Map<String, String> = String(body).split('&').filter { it.contains('=') }
        .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }

    /**
     * The angle is always 0 here; the service reports the rotation it finds in the image.
     */
    private fun page(image: BufferedImage) = mapOf("angle" to 0, "width" to image.width, "height" to image.height)

    /** The image's text lines, read by tesseract's TSV output; null when tesseract cannot run. */
    private fun ocr(bytes: ByteArray): List<List<Word>>? {
        val input = File.createTempFile("reco", ".png").apply { writeBytes(bytes) }
        try {
            val process = runCatching {
                ProcessBuilder("tesseract", input.path, "stdout", "-l", "eng+chi_sim", "tsv").redirectErrorStream(false).start()
            }.getOrNull() ?: return null
            val tsv = process.inputStream.bufferedReader().readText()
            if (!process.waitFor(60, TimeUnit.SECONDS) || process.exitValue() != 0) return null
            return tsv.lines().drop(1).map { it.split('\t') }
                .filter { it.size >= 12 && it[0] == "5" && it[11].isNotBlank() }
                .groupBy { Triple(it[2], it[3], it[4]) }.values
                .map { row ->
                    row.map { c ->
                        val (l, t, w, h) = c.subList(6, 10).map(String::toInt)
                        Word(c[11], l, t, l + w, t + h, c[10].toDouble())
                    }
                }
                .sortedBy { it.minOf(Word::top) }
        } finally {
            input.delete()
        }
    }

    /** Words joined as written: a space only between two Latin words. */
    private fun textOf(words: List<Word>) = buildString {
        words.forEach { w ->
            if (isNotEmpty() && last().code < 128 && w.text.first().code < 128) append(' ')
            append(w.text)
        }
    }

    private fun box(words: List<Word>) = listOf(words.minOf { it.left }, words.minOf { it.top }, words.maxOf { it.right }, words.maxOf { it.bottom })
        .let { (l, t, r, b) -> listOf(l, t, r, t, r, b, l, b) }

    private fun lineJson(words: List<Word>) = mapOf(
        "text" to textOf(words), "score" to words.map { it.conf }.average() / 100, "position" to box(words),
        "angle" to 0, "direction" to 0, "handwritten" to 0, "type" to "text",
        "char_candidates" to emptyList<Any>(), "char_candidates_score" to emptyList<Any>(),
        "char_centers" to emptyList<Any>(), "char_positions" to emptyList<Any>(), "char_scores" to emptyList<Any>()
    )

    /** A line split into cells where the gap between two words is wider than the line is high. */
    private fun cells(words: List<Word>): List<List<Word>> {
        val sorted = words.sortedBy { it.left }
        val height = sorted.maxOf { it.bottom - it.top }
        val out = mutableListOf(mutableListOf(sorted.first()))
        sorted.zipWithNext().forEach { (a, b) -> if (b.left - a.right > height) out.add(mutableListOf(b)) else out.last().add(b) }
        return out
    }

    /**
     * Every cell is reported as bordered on all four sides in a table_with_line, whatever the
     * image shows; the service reports what it detects.
     */
    private fun tableJson(rows: List<List<List<Word>>>) = mapOf(
        "area_index" to 0, "area_type" to "table", "type" to "table_with_line",
        "table_rows" to rows.size, "table_cols" to (rows.maxOfOrNull { it.size } ?: 0),
        "table_cells" to rows.flatMapIndexed { r, row ->
            row.mapIndexed { c, cell ->
                mapOf(
                    "start_row" to r, "end_row" to r, "start_col" to c, "end_col" to c, "text" to textOf(cell),
                    "position" to box(cell), "lines" to listOf(lineJson(cell)),
                    "borders" to mapOf("left" to 1, "right" to 1, "top" to 1, "bottom" to 1)
                )
            }
        },
        "lines" to emptyList<Any>(), "position" to emptyList<Any>(), "table_lines" to emptyList<Any>(),
        "height_of_rows" to emptyList<Any>(), "width_of_cols" to emptyList<Any>()
    )

    /** The rows as an Excel 97 workbook, Base64. */
    private fun xls(rows: List<List<String>>): String {
        val out = ByteArrayOutputStream()
        HSSFWorkbook().use { book ->
            val sheet = book.createSheet("Sheet1")
            rows.forEachIndexed { r, row -> sheet.createRow(r).also { line -> row.forEachIndexed { c, text -> line.createCell(c).setCellValue(text) } } }
            book.write(out)
        }
        return Base64.getEncoder().encodeToString(out.toByteArray())
    }

    /**
     * Tags named after the image's main colours, scored by their share of the pixels, each with a
     * plain description of the image.
     */
    private fun stuff(image: BufferedImage): List<Map<String, Any?>> {
        val names = linkedMapOf(
            "红色" to intArrayOf(220, 40, 40), "绿色" to intArrayOf(40, 180, 60), "蓝色" to intArrayOf(40, 80, 220),
            "黄色" to intArrayOf(240, 210, 40), "白色" to intArrayOf(245, 245, 245), "黑色" to intArrayOf(15, 15, 15),
            "灰色" to intArrayOf(128, 128, 128)
        )
        val counts = names.keys.associateWith { 0 }.toMutableMap()
        val step = maxOf(1, maxOf(image.width, image.height) / 200)
        var total = 0
        for (y in 0 until image.height step step) for (x in 0 until image.width step step) {
            val p = image.getRGB(x, y)
            val rgb = intArrayOf(p shr 16 and 255, p shr 8 and 255, p and 255)
            val nearest = names.minBy { (_, c) -> (0..2).sumOf { (c[it] - rgb[it]) * (c[it] - rgb[it]) } }.key
            counts[nearest] = counts.getValue(nearest) + 1
            total++
        }
        val shape = when {
            image.width > image.height -> "横幅"
            image.width < image.height -> "竖幅"
            else -> "方形"
        }
        return counts.filter { it.value > 0 }.entries.sortedByDescending { it.value }.take(3).map { (name, n) ->
            val score = n.toDouble() / total
            mapOf(
                "tag" to "${name}物体", "score" to score,
                "baike_info" to mapOf(
                    "baike_url" to "", "image_url" to "",
                    "description" to "${shape}图片（${image.width}×${image.height}），${name}约占${(score * 100).toInt()}%。"
                )
            )
        }
    }
}
