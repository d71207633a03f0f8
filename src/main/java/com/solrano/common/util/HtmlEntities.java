/*
 * Decodes HTML character references in a string into the characters they name. A static table maps
 * entity names, stored without '&' and ';', to single chars. unescapeHtml scans the input once and
 * decodes named, decimal and hexadecimal references that end in ';'. Everything else is copied
 * verbatim. When a reference fails, it writes the '&' and resumes scanning just after it, so text
 * that follows a malformed reference is still decoded. The private predicates test ASCII ranges
 * only.
 */
package com.solrano.common.util;

import java.util.HashMap;

/**
 * Holds only static members; entityMap is filled once when the class is initialized and is then
 * read by unescapeHtml.
 */
public class HtmlEntities {

	/**
	 * The map is public and mutable, so entries added elsewhere become decodable names. Keys are
	 * case-sensitive, and every value here is below 65536, so each fits in one char.
	 */
	public static final HashMap<String, Character> entityMap;

	static {

		/**
		 * ASCII 字符结点
		 */
		entityMap = new HashMap<String, Character>();
		// Each key is the bare name written between '&' and ';' in markup. unescapeHtml looks up
		// the exact substring, so "&AMP;" finds nothing and stays literal.
		entityMap.put("quot", new Character('\"'));
		entityMap.put("amp", new Character('&'));
		entityMap.put("apos", new Character('\''));
		entityMap.put("lt", new Character('<'));
		entityMap.put("gt", new Character('>'));

		/**
		 * ISO 8859-1 latin1 字符结点
		 */
		entityMap.put("nbsp", new Character((char) 160));
		// Together with nbsp, this run gives one name to every value from 160 through 255, in
		// ascending order.
		entityMap.put("iexcl", new Character((char) 161));
		entityMap.put("cent", new Character((char) 162));
		entityMap.put("pound", new Character((char) 163));
		entityMap.put("curren", new Character((char) 164));
		entityMap.put("yen", new Character((char) 165));
		entityMap.put("brvbar", new Character((char) 166));
		entityMap.put("sect", new Character((char) 167));
		entityMap.put("uml", new Character((char) 168));
		entityMap.put("copy", new Character((char) 169));
		entityMap.put("ordf", new Character((char) 170));
		entityMap.put("laquo", new Character((char) 171));
		entityMap.put("not", new Character((char) 172));
		entityMap.put("shy", new Character((char) 173));
		entityMap.put("reg", new Character((char) 174));
		entityMap.put("macr", new Character((char) 175));
		entityMap.put("deg", new Character((char) 176));
		entityMap.put("plusmn", new Character((char) 177));
		entityMap.put("sup2", new Character((char) 178));
		entityMap.put("sup3", new Character((char) 179));
		entityMap.put("acute", new Character((char) 180));
		entityMap.put("micro", new Character((char) 181));
		entityMap.put("para", new Character((char) 182));
		entityMap.put("middot", new Character((char) 183));
		entityMap.put("cedil", new Character((char) 184));
		entityMap.put("sup1", new Character((char) 185));
		entityMap.put("ordm", new Character((char) 186));
		entityMap.put("raquo", new Character((char) 187));
		entityMap.put("frac14", new Character((char) 188));
		entityMap.put("frac12", new Character((char) 189));
		entityMap.put("frac34", new Character((char) 190));
		entityMap.put("iquest", new Character((char) 191));
		// "Agrave" and "agrave" below are separate keys mapping to different chars; the same holds
		// for every upper and lower case pair in the table.
		entityMap.put("Agrave", new Character((char) 192));
		entityMap.put("Aacute", new Character((char) 193));
		entityMap.put("Acirc", new Character((char) 194));
		entityMap.put("Atilde", new Character((char) 195));
		entityMap.put("Auml", new Character((char) 196));
		entityMap.put("Aring", new Character((char) 197));
		entityMap.put("AElig", new Character((char) 198));
		entityMap.put("Ccedil", new Character((char) 199));
		entityMap.put("Egrave", new Character((char) 200));
		entityMap.put("Eacute", new Character((char) 201));
		entityMap.put("Ecirc", new Character((char) 202));
		entityMap.put("Euml", new Character((char) 203));
		entityMap.put("Igrave", new Character((char) 204));
		entityMap.put("Iacute", new Character((char) 205));
		entityMap.put("Icirc", new Character((char) 206));
		entityMap.put("Iuml", new Character((char) 207));
		entityMap.put("ETH", new Character((char) 208));
		entityMap.put("Ntilde", new Character((char) 209));
		entityMap.put("Ograve", new Character((char) 210));
		entityMap.put("Oacute", new Character((char) 211));
		entityMap.put("Ocirc", new Character((char) 212));
		entityMap.put("Otilde", new Character((char) 213));
		entityMap.put("Ouml", new Character((char) 214));
		entityMap.put("times", new Character((char) 215));
		entityMap.put("Oslash", new Character((char) 216));
		entityMap.put("Ugrave", new Character((char) 217));
		entityMap.put("Uacute", new Character((char) 218));
		entityMap.put("Ucirc", new Character((char) 219));
		entityMap.put("Uuml", new Character((char) 220));
		entityMap.put("Yacute", new Character((char) 221));
		entityMap.put("THORN", new Character((char) 222));
		entityMap.put("szlig", new Character((char) 223));
		entityMap.put("agrave", new Character((char) 224));
		entityMap.put("aacute", new Character((char) 225));
		entityMap.put("acirc", new Character((char) 226));
		entityMap.put("atilde", new Character((char) 227));
		entityMap.put("auml", new Character((char) 228));
		entityMap.put("aring", new Character((char) 229));
		entityMap.put("aelig", new Character((char) 230));
		entityMap.put("ccedil", new Character((char) 231));
		entityMap.put("egrave", new Character((char) 232));
		entityMap.put("eacute", new Character((char) 233));
		entityMap.put("ecirc", new Character((char) 234));
		entityMap.put("euml", new Character((char) 235));
		entityMap.put("igrave", new Character((char) 236));
		entityMap.put("iacute", new Character((char) 237));
		entityMap.put("icirc", new Character((char) 238));
		entityMap.put("iuml", new Character((char) 239));
		entityMap.put("eth", new Character((char) 240));
		entityMap.put("ntilde", new Character((char) 241));
		entityMap.put("ograve", new Character((char) 242));
		entityMap.put("oacute", new Character((char) 243));
		entityMap.put("ocirc", new Character((char) 244));
		entityMap.put("otilde", new Character((char) 245));
		entityMap.put("ouml", new Character((char) 246));
		entityMap.put("divide", new Character((char) 247));
		entityMap.put("oslash", new Character((char) 248));
		entityMap.put("ugrave", new Character((char) 249));
		entityMap.put("uacute", new Character((char) 250));
		entityMap.put("ucirc", new Character((char) 251));
		entityMap.put("uuml", new Character((char) 252));
		entityMap.put("yacute", new Character((char) 253));
		entityMap.put("thorn", new Character((char) 254));
		entityMap.put("yuml", new Character((char) 255));

		/**
		 * 一些特殊字符
		 */
		entityMap.put("OElig", new Character((char) 338));
		entityMap.put("oelig", new Character((char) 339));
		entityMap.put("Scaron", new Character((char) 352));
		entityMap.put("scaron", new Character((char) 353));
		entityMap.put("fnof", new Character((char) 402));
		entityMap.put("circ", new Character((char) 710));
		entityMap.put("tilde", new Character((char) 732));

		/**
		 * 希腊字符结点
		 */
		entityMap.put("Alpha", new Character((char) 913));
		// "Sigma", "sigma" and "sigmaf" are three distinct keys with three distinct values.
		entityMap.put("Beta", new Character((char) 914));
		entityMap.put("Gamma", new Character((char) 915));
		entityMap.put("Delta", new Character((char) 916));
		entityMap.put("Epsilon", new Character((char) 917));
		entityMap.put("Zeta", new Character((char) 918));
		entityMap.put("Eta", new Character((char) 919));
		entityMap.put("Theta", new Character((char) 920));
		entityMap.put("Iota", new Character((char) 921));
		entityMap.put("Kappa", new Character((char) 922));
		entityMap.put("Lambda", new Character((char) 923));
		entityMap.put("Mu", new Character((char) 924));
		entityMap.put("Nu", new Character((char) 925));
		entityMap.put("Xi", new Character((char) 926));
		entityMap.put("Omicron", new Character((char) 927));
		entityMap.put("Pi", new Character((char) 928));
		entityMap.put("Rho", new Character((char) 929));
		entityMap.put("Sigma", new Character((char) 931));
		entityMap.put("Tau", new Character((char) 932));
		entityMap.put("Upsilon", new Character((char) 933));
		entityMap.put("Phi", new Character((char) 934));
		entityMap.put("Chi", new Character((char) 935));
		entityMap.put("Psi", new Character((char) 936));
		entityMap.put("Omega", new Character((char) 937));
		entityMap.put("alpha", new Character((char) 945));
		entityMap.put("beta", new Character((char) 946));
		entityMap.put("gamma", new Character((char) 947));
		entityMap.put("delta", new Character((char) 948));
		entityMap.put("epsilon", new Character((char) 949));
		entityMap.put("zeta", new Character((char) 950));
		entityMap.put("eta", new Character((char) 951));
		entityMap.put("theta", new Character((char) 952));
		entityMap.put("iota", new Character((char) 953));
		entityMap.put("kappa", new Character((char) 954));
		entityMap.put("lambda", new Character((char) 955));
		entityMap.put("mu", new Character((char) 956));
		entityMap.put("nu", new Character((char) 957));
		entityMap.put("xi", new Character((char) 958));
		entityMap.put("omicron", new Character((char) 959));
		entityMap.put("pi", new Character((char) 960));
		entityMap.put("rho", new Character((char) 961));
		entityMap.put("sigmaf", new Character((char) 962));
		entityMap.put("sigma", new Character((char) 963));
		entityMap.put("tau", new Character((char) 964));
		entityMap.put("upsilon", new Character((char) 965));
		entityMap.put("phi", new Character((char) 966));
		entityMap.put("chi", new Character((char) 967));
		entityMap.put("psi", new Character((char) 968));
		entityMap.put("omega", new Character((char) 969));
		entityMap.put("thetasym", new Character((char) 977));
		entityMap.put("upsih", new Character((char) 978));
		entityMap.put("piv", new Character((char) 982));

		/**
		 * 通用标识符字符结点
		 */
		entityMap.put("ensp", new Character((char) 8194));
		entityMap.put("emsp", new Character((char) 8195));
		entityMap.put("thinsp", new Character((char) 8201));
		entityMap.put("zwnj", new Character((char) 8204));
		entityMap.put("zwj", new Character((char) 8205));
		entityMap.put("lrm", new Character((char) 8206));
		entityMap.put("rlm", new Character((char) 8207));
		entityMap.put("ndash", new Character((char) 8211));
		entityMap.put("mdash", new Character((char) 8212));
		entityMap.put("lsquo", new Character((char) 8216));
		entityMap.put("rsquo", new Character((char) 8217));
		entityMap.put("sbquo", new Character((char) 8218));
		entityMap.put("ldquo", new Character((char) 8220));
		entityMap.put("rdquo", new Character((char) 8221));
		entityMap.put("bdquo", new Character((char) 8222));
		entityMap.put("dagger", new Character((char) 8224));
		entityMap.put("Dagger", new Character((char) 8225));
		entityMap.put("bull", new Character((char) 8226));
		entityMap.put("hellip", new Character((char) 8230));
		entityMap.put("permil", new Character((char) 8240));
		entityMap.put("prime", new Character((char) 8242));
		entityMap.put("Prime", new Character((char) 8243));
		entityMap.put("lsaquo", new Character((char) 8249));
		entityMap.put("rsaquo", new Character((char) 8250));
		entityMap.put("oline", new Character((char) 8254));
		entityMap.put("frasl", new Character((char) 8260));
		entityMap.put("euro", new Character((char) 8364));
		entityMap.put("image", new Character((char) 8465));
		entityMap.put("weierp", new Character((char) 8472));
		entityMap.put("real", new Character((char) 8476));
		entityMap.put("trade", new Character((char) 8482));
		entityMap.put("alefsym", new Character((char) 8501));
		entityMap.put("larr", new Character((char) 8592));
		entityMap.put("uarr", new Character((char) 8593));
		entityMap.put("rarr", new Character((char) 8594));
		entityMap.put("darr", new Character((char) 8595));
		entityMap.put("harr", new Character((char) 8596));
		entityMap.put("crarr", new Character((char) 8629));
		// "lArr" and "larr" differ only in case and map to different values, so lookups must not
		// fold case.
		entityMap.put("lArr", new Character((char) 8656));
		entityMap.put("uArr", new Character((char) 8657));
		entityMap.put("rArr", new Character((char) 8658));
		entityMap.put("dArr", new Character((char) 8659));
		entityMap.put("hArr", new Character((char) 8660));

		/**
		 * 数学符号字符结点
		 */
		entityMap.put("forall", new Character((char) 8704));
		entityMap.put("part", new Character((char) 8706));
		entityMap.put("exist", new Character((char) 8707));
		entityMap.put("empty", new Character((char) 8709));
		entityMap.put("nabla", new Character((char) 8711));
		entityMap.put("isin", new Character((char) 8712));
		entityMap.put("notin", new Character((char) 8713));
		entityMap.put("ni", new Character((char) 8715));
		entityMap.put("prod", new Character((char) 8719));
		entityMap.put("sum", new Character((char) 8721));
		entityMap.put("minus", new Character((char) 8722));
		entityMap.put("lowast", new Character((char) 8727));
		entityMap.put("radic", new Character((char) 8730));
		entityMap.put("prop", new Character((char) 8733));
		entityMap.put("infin", new Character((char) 8734));
		entityMap.put("ang", new Character((char) 8736));
		entityMap.put("and", new Character((char) 8743));
		entityMap.put("or", new Character((char) 8744));
		entityMap.put("cap", new Character((char) 8745));
		entityMap.put("cup", new Character((char) 8746));
		entityMap.put("int", new Character((char) 8747));
		entityMap.put("there4", new Character((char) 8756));
		entityMap.put("sim", new Character((char) 8764));
		entityMap.put("cong", new Character((char) 8773));
		entityMap.put("asymp", new Character((char) 8776));
		entityMap.put("ne", new Character((char) 8800));
		entityMap.put("equiv", new Character((char) 8801));
		entityMap.put("le", new Character((char) 8804));
		entityMap.put("ge", new Character((char) 8805));
		entityMap.put("sub", new Character((char) 8834));
		entityMap.put("sup", new Character((char) 8835));
		entityMap.put("nsub", new Character((char) 8836));
		entityMap.put("sube", new Character((char) 8838));
		entityMap.put("supe", new Character((char) 8839));
		entityMap.put("oplus", new Character((char) 8853));
		entityMap.put("otimes", new Character((char) 8855));
		entityMap.put("perp", new Character((char) 8869));
		entityMap.put("sdot", new Character((char) 8901));
		entityMap.put("lceil", new Character((char) 8968));
		entityMap.put("rceil", new Character((char) 8969));
		entityMap.put("lfloor", new Character((char) 8970));
		entityMap.put("rfloor", new Character((char) 8971));
		entityMap.put("lang", new Character((char) 9001));
		entityMap.put("rang", new Character((char) 9002));
		entityMap.put("loz", new Character((char) 9674));
		entityMap.put("spades", new Character((char) 9824));
		entityMap.put("clubs", new Character((char) 9827));
		entityMap.put("hearts", new Character((char) 9829));
		entityMap.put("diams", new Character((char) 9830));
	}

	/**
	 * Returns the unescaped form of the string provided.
	 * 
	 * @param str
	 *            the string to parse.
	 * @return the unescaped string.
	 */
	public static String unescapeHtml(String str) {
		// str must not be null, since its length is read first. The output is never longer than
		// the input, so this capacity avoids regrowth.
		int length = str.length();
		StringBuffer result = new StringBuffer(length);
		int i = 0;
		while (i < length) {
			// j marks the '&' of a candidate reference. Every failure path sets i back to j + 1,
			// so the chars after that '&' are scanned again as ordinary text.
			int j = i;
			char symbol = str.charAt(i++);
			// Ordinary chars, and an '&' that is the last char of the string, are copied as they
			// are.
			if (symbol != '&' || i >= length) {
				result.append(symbol);
				continue;
			}

			// The char after '&' chooses the path: '#' for the numeric forms, a letter for a named
			// form, anything else for the literal fallback.
			symbol = str.charAt(i++);
			if (symbol == '#') {
				// For "&#" at the very end, the '&' is emitted here and the next pass copies the
				// '#'.
				if (i >= length) {
					result.append('&');
					i = j + 1;
					continue;
				}
				symbol = str.charAt(i++);
				if (symbol == 'x' || symbol == 'X') {
					// At least one hex digit must follow the x, so "&#x;" and "&#xg;" stay
					// literal.
					if (i >= length || !isHexOrDigit(str.charAt(i++))) {
						result.append('&');
						i = j + 1;
						continue;
					}
					// pos 指向最后一个已读数字之后的位置
					int pos = i;
					// The scan stops at the first non-hex char and leaves it in symbol. If the
					// string ends on a digit, symbol holds that digit and the ';' test below
					// fails.
					while (i < length) {
						symbol = str.charAt(i++);
						if (!isHexOrDigit(symbol)) {
							break;
						}
						pos = i;
					}
					// A reference without a closing ';' is not decoded; e.g. "&#x41" stays as
					// typed while "&#x41;" becomes 'A'.
					if (symbol == ';') {
						try {
							// j + 3 skips "&#x", so only the hex digits are parsed.
							int number = Integer.parseInt(
									str.substring(j + 3, pos), 16);
							// A digit run too large for an int makes parseInt throw, and the empty
							// catch falls through to the literal path. A parsed value of 65536 or
							// more, such as "&#x10000;", also stays literal because it cannot fit
							// in one char.
							if (number >= 0 && number < 65536) {
								result.append((char) number);
								continue;
							}
						} catch (NumberFormatException nfe) {
						}
					}
					// Reached when no ';' follows the digits or the value is out of range.
					result.append('&');
					i = j + 1;
					continue;
				} else if (isDigit(symbol)) {
					// Decimal form: the first digit has already been read, so pos starts just
					// after it. For "&#65;" the scan covers "65" and stops at the ';'.
					int pos = i;
					while (i < length) {
						symbol = str.charAt(i++);
						if (!isDigit(symbol)) {
							break;
						}
						pos = i;
					}
					if (symbol == ';') {
						try {
							// j + 2 skips "&#"; for "&#169;" the substring is "169".
							int number = Integer.parseInt(str.substring(j + 2,
									pos));
							// "&#70000;" parses but is beyond the char range, so it is left as
							// typed.
							if (number >= 0 && number < 65536) {
								result.append((char) number);
								continue;
							}
						} catch (NumberFormatException nfe) {
						}
					}
					result.append('&');
					i = j + 1;
					continue;
				}
				// A '#' followed by neither x nor a digit, as in "&#a;", is not a reference.
				result.append('&');
				i = j + 1;
				continue;
			} else if (isLetter(symbol)) {
				// Named form: the name starts with a letter and may go on with letters and digits,
				// which admits keys such as "sup2" and "frac14".
				int pos = i;
				while (i < length) {
					symbol = str.charAt(i++);
					if (!isAlphanumeric(symbol)) {
						break;
					}
					pos = i;
				}
				if (symbol == ';') {
					// j + 1 skips the '&'; for "&lt;" the key is "lt" and '<' is appended.
					String key = str.substring(j + 1, pos);
					Character ch = (Character) entityMap.get(key);
					if (ch != null) {
						result.append(ch.charValue());
						continue;
					}
				}
				// Unknown names such as "&foo;", and known names with no ';' such as "&lt", are
				// copied unchanged.
				result.append('&');
				i = j + 1;
				continue;
			}
			// Any other char after '&', including a space or a second '&', lands here. For "&&lt;"
			// the rescan starts at the second '&', giving "&<".
			result.append('&');
			i = j + 1;
		}

		// Each reference is either decoded whole or copied char by char, so the output differs
		// from the input only where a reference decoded.
		return result.toString();
	}

	/**
	 * Letters here are ASCII only, so an accented letter ends a name and the reference fails.
	 */
	private static boolean isAlphanumeric(char c) {
		return isLetter(c) || isDigit(c);
	}

	/**
	 * Accepts 0-9, a-f and A-F.
	 */
	private static boolean isHexOrDigit(char c) {
		return isHexLetter(c) || isDigit(c);
	}

	private static boolean isLetter(char c) {
		return (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z');
	}

	private static boolean isHexLetter(char c) {
		return (c >= 'a' && c <= 'f') || (c >= 'A' && c <= 'F');
	}

	private static boolean isDigit(char c) {
		return (c >= '0' && c <= '9');
	}

}
