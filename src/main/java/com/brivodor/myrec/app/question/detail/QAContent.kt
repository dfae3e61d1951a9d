/*
 * Holds one question-and-answer entry with its replies and counters, and every field has a
 * default, so partial data still builds an instance. Two stored strings yield derived views:
 * contentLabel becomes integer labels and images becomes a list of image strings.
 */
package com.brivodor.myrec.app.question.detail

import com.brivodor.myrec.utils.JsonUtils

data class QAContent(
	val checkStatus: Int = 0,
	val content: String = "",
	val contentLabel: String = "",
	val contentStatus: Int = 0,
	val contentType: Int = 0,
	val createTime: Long = 0,
	val evalStatus: Int = 0,
	val expiryTime: Long = 0,
	val hideName: String = "",
	val id: Int = 0,
	val index: Int = 0,
	val isOpen: Int = 0,
	val likeNum: Int = 0,
	val modifyTime: Long = 0,
	val readNum: Int = 0,
	val replyAddNum: Int = 0,
	val replyList: MutableList<ContentReply> = mutableListOf(),
	val images: String = "",
	val replyNum: Int = 0,
	val status: Int = 0,
	val title: String = "",
	val userId: Int = 0
) {

	/**
	 * Turns text like ["3","7"] or [3, 7] into [3, 7], and [] into none. Every entry must be an
	 * integer, because toInt() throws on anything else.
	 */
	fun getLabels(): Array<Int> {
		// A value made only of quote marks also yields no labels.
		return if (contentLabel.isEmpty() || contentLabel.replace("\"", "").isEmpty()) {
			arrayOf()
		} else {
			contentLabel
				.replace("\"", "")
				.replace("[", "")
				.replace("]", "")
				.split(",")
				.filter { it.isNotBlank() }
				.map { it.trim().toInt() }
				.toTypedArray()
		}
	}

	/**
	 * It is declared in the body, so it is left out of equals, hashCode, toString and copy, and it
	 * can change after construction.
	 */
	var isAudit = 0

	fun imgList(): MutableList<String> {
		return if (images.isNotEmpty()) JsonUtils.toList(images, String::class.java) else mutableListOf()
	}
}
