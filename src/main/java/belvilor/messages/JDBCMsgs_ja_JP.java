package belvilor.messages;

import java.util.ListResourceBundle;

/**
 * Japanese message table for the JDBC driver's error codes. ResourceBundle finds this class
 * through the _ja_JP suffix when the requested locale is Japanese in Japan. A code not listed
 * here, such as 11214, is looked up in the parent bundles for the same base name. If no bundle in
 * that chain has the code, the lookup throws MissingResourceException.
 */
public class JDBCMsgs_ja_JP extends ListResourceBundle {

    static final Object[][] contents =
    {
        {   "11000",
            new String[] {
                /* SQLSTATE */   "SJS00", 
                /* Log Level */  "Error",
                /* Message */    "列名 {0} が無効です。"
            }
        },
        {   "11001",
            new String[] {
                /* SQLSTATE */   "S1010", 
                /* Log Level */  "Error",
                /* Message */    "ResultSet は終了しています。"
            }
        },
        {   "11002",
            new String[] {
                /* SQLSTATE */   "22000", 
                /* Log Level */  "Error",
                /* Message */    "{0, number, integer} 列目で {1} から {2} への変換はできません。"
            }
        },
        {   "11003",
            new String[] {
                /* SQLSTATE */   "S1000", 
                /* Log Level */  "Error",
                /* Message */    "列データは読み込み済みです。"
            }
        },
        {   "11004",
            new String[] {
                /* SQLSTATE */   "S1010", 
                /* Log Level */  "Error",
                /* Message */    "カーソルの状態が無効です。"
            }
        },
        {   "11005",
            new String[] {
                /* SQLSTATE */   "22003", 
                /* Log Level */  "Error",
                /* Message */    "{0, number, integer} 列目の数字は、代入先のデータ型に格納できません。"
            }
        },
        {   "11006",
            new String[] {
                /* SQLSTATE */   "22000", 
                /* Log Level */  "Error",
                /* Message */    "文字列 {1} を {2} に変換中、{0, number, integer} 列目にエラーが発生しました。"
            }
        },
        {   "11007",
            new String[] {
                /* SQLSTATE */   "S1C00", 
                /* Log Level */  "Error",
                /* Message */    "データ型 {1} に対して関数 {0} は使用できません。"
            }
        },
        {   "11100",
            new String[] {
                /* SQLSTATE */   "S1002", 
                /* Log Level */  "Error",
                /* Message */    "列番号 {0, number, integer} が無効です。"
            }
        },
        {   "11101",
            new String[] {
                /* SQLSTATE */   "24000", 
                /* Log Level */  "Error",
                /* Message */    "ResultSet が生成されませんでした。"
            }
        },
        {   "11200",
            new String[] {
                /* SQLSTATE */   "24000", 
                /* Log Level */  "Error",
                /* Message */    "行カウントが生成されませんでした。"
            }
        },
        {   "11201",
            new String[] {
                /* SQLSTATE */   "42000", 
                /* Log Level */  "Error",
                /* Message */    "SQL 文の文法エラーです。"
            }
        },
        {   "11202",
            new String[] {
                /* SQLSTATE */   "42000", 
                /* Log Level */  "Error",
                /* Message */    "サポートされていないキーワードです。"
            }
        },
        {   "11203",
            new String[] {
                /* SQLSTATE */   "22015", 
                /* Log Level */  "Error",
                /* Message */    "無効な SQL インターバルです。"
            }
        },
        {   "11204",
            new String[] {
                /* SQLSTATE */   "07006", 
                /* Log Level */  "Error",
                /* Message */    "不明な SQL タイプです。"
            }
        },
        {   "11205",
            new String[] {
                /* SQLSTATE */   "S1000", 
                /* Log Level */  "Error",
                /* Message */    "SQL Server 操作を開始しようとしましたが、未処理の結果が残っています。"
            }
        },
        {   "11206",
            new String[] {
                /* SQLSTATE */   "S1C00", 
                /* Log Level */  "Error",
                /* Message */    "サポートされていないスカラ関数です。"
            }
        },
        {   "11207",
            new String[] {
                /* SQLSTATE */   "S1000", 
                /* Log Level */  "Fatal",
                /* Message */    "エスケープ処理中に内部エラーが発生しました。"
            }
        },
        {   "11208",
            new String[] {
                /* SQLSTATE */   "S1010", 
                /* Log Level */  "Error",
                /* Message */    "ステートメントは終了しています。"
            }
        },
        {   "11209",
            new String[] {
                /* SQLSTATE */   "S1C00", 
                /* Log Level */  "Error",
                /* Message */    "ドライバは MAX_FIELD_SIZE をサポートしていません。"
            }
        },
        {   "11210",
            new String[] {
                /* SQLSTATE */   "01000", 
                /* Log Level */  "Warning",
                /* Message */    "ステートメントはキャンセルされました。"
            }
        },
        {   "11211",
            new String[] {
                /* SQLSTATE */   "HY018", 
                /* Log Level */  "Error",
                /* Message */    "ステートメントはキャンセルできませんでした。"
            }
        },
        {   "11212",
            new String[] {
                /* SQLSTATE */   "S1008", 
                /* Log Level */  "Error",
                /* Message */    "クエリー処理はキャンセルされました。"
            }
        },
        {   "11213",
            new String[] {
                /* SQLSTATE */   "S1C00", 
                /* Log Level */  "Error",
                /* Message */    "Cancel not supported with Red Brick Warehouse version {0}."
            }
        },
        {   "11215",
            new String[] {
                /* SQLSTATE */   "S1009", 
                /* Log Level */  "Error",
                /* Message */    "最大行数に負の値を指定することはできません。"
            }
        },
        {   "11216",
            new String[] {
                /* SQLSTATE */   "42000", 
                /* Log Level */  "Error",
                /* Message */    "read-only の接続では更新はできません。"
            }
        },
        {   "11217",
        	new String[] {
				/* SQLSTATE */   "01S02", 
    	        /* Log Level */  "Error",
	            /* Message */    "クエリーのタイムアウト値に負の値を指定することはできません。"
            }
        },
        {   "11218",
        	new String[] {
				/* SQLSTATE */   "08S01", 
    	        /* Log Level */  "FATAL",
	            /* Message */    "ソケットのタイムアウト設定に失敗しました。"
            }
        },
        {   "11300",
            new String[] {
                /* SQLSTATE */   "08001", 
                /* Log Level */  "Fatal",
                /* Message */    "{0} に接続できませんでした。"
            }
        },
        {   "11301",
            new String[] {
                /* SQLSTATE */   "08001", 
                /* Log Level */  "Fatal",
                /* Message */    "{1} のポート {0} に接続できませんでした。"
            }
        },
        {   "11302",
            new String[] {
                /* SQLSTATE */   "08S01", 
                /* Log Level */  "Fatal",
                /* Message */    "Red Brick サーバーから読み出せませんでした。"
            }
        },
        {   "11303",
            new String[] {
                /* SQLSTATE */   "08S01", 
                /* Log Level */  "Fatal",
                /* Message */    "Red Brick サーバーに書き込めませんでした。"
            }
        },
        {   "11304",
            new String[] {
                /* SQLSTATE */   "08006", 
                /* Log Level */  "Fatal",
                /* Message */    "{0} への URL 接続に失敗しました。"
            }
        },
        {   "11305",
            new String[] {
                /* SQLSTATE */   "08000", 
                /* Log Level */  "Fatal",
                /* Message */    "サーバー名が設定されていません。"
            }
        },
        {   "11306",
            new String[] {
                /* SQLSTATE */   "08000", 
                /* Log Level */  "Fatal",
                /* Message */    "ポート番号が設定されていません。"
            }
        },
        {   "11307",
            new String[] {
                /* SQLSTATE */   "08000", 
                /* Log Level */  "Fatal",
                /* Message */    "無効なポート番号です。"
            }
        },
        {   "11308",
            new String[] {
                /* SQLSTATE */   "08000", 
                /* Log Level */  "Fatal",
                /* Message */    "ユーザー名が設定されていません。"
            }
        },
        {   "11309",
            new String[] {
                /* SQLSTATE */   "08000", 
                /* Log Level */  "Fatal",
                /* Message */    "パスワードが設定されていません。"
            }
        },
        {   "11310",
            new String[] {
                /* SQLSTATE */   "08000", 
                /* Log Level */  "Fatal",
                /* Message */    "データベース名が設定されていません。"
            }
        },
        {   "11311",
            new String[] {
                /* SQLSTATE */   "08000", 
                /* Log Level */  "Fatal",
                /* Message */    "ロケールが無効です。"
            }
        },
        {   "11312",
            new String[] {
                /* SQLSTATE */   "S1010", 
                /* Log Level */  "Error",
                /* Message */    "接続は終了しています。"
            }
        },
        {   "11313",
            new String[] {
                /* SQLSTATE */   "08S01", 
                /* Log Level */  "Fatal",
                /* Message */    "接続の確立中に I/O エラーが発生しました。"
            }
        },
        {   "11314",
            new String[] {
                /* SQLSTATE */   "08S01", 
                /* Log Level */  "Fatal",
                /* Message */    "接続の終了中に I/O エラーが発生しました。"
            }
        },
        {   "11315",
            new String[] {
                /* SQLSTATE */   "S1001", 
                /* Log Level */  "Fatal",
                /* Message */    "RBWAPID がサーバーを起動できません。セッション数またはプロセス数が制限を超えています。"
            }
        },
        {   "11316",
            new String[] {
                /* SQLSTATE */   "08S01", 
                /* Log Level */  "Fatal",
                /* Message */    "プロキシからの読み取りまたは書き込みができませんでした。"
            }
        },
        {   "11319",
            new String[] {
                /* SQLSTATE */   "HYT00", 
                /* Log Level */  "Error",
                /* Message */    "クエリーがタイムアウト ({0, number, integer} 秒) になりました。"
            }
        },
        {   "11320",
            new String[] {
                /* SQLSTATE */   "HYT00", 
                /* Log Level */  "Error",
                /* Message */    "サーブレットからバージョン番号を取得できません。"
            }
        },
        {   "11400",
            new String[] {
                /* SQLSTATE */   "S1092", 
                /* Log Level */  "Error",
                /* Message */    "{0} は無効なテーブル タイプです。"
            }
        },
        {   "11401",
            new String[] {
                /* SQLSTATE */   "S1000", 
                /* Log Level */  "Error",
                /* Message */    "DatabaseMetaData オブジェクトを作成した Connection オブジェクトに、未処理の結果が残っています。"
            }
        },
        {   "11402",
            new String[] {
                /* SQLSTATE */   "S1000", 
                /* Log Level */  "Error",
                /* Message */    "DatabaseMetaData オブジェクトを作成した Connection オブジェクトには、現在実行中の更新文が含まれています。"
            }
        },
        {   "11600",
            new String[] {
                /* SQLSTATE */   "HZ090", 
                /* Log Level */  "Fatal",
                /* Message */    "プロトコルエラー: サーバーとのハンドシェイクが不正です。"
            }
        },
        {   "11601",
            new String[] {
                /* SQLSTATE */   "08S01", 
                /* Log Level */  "Fatal",
                /* Message */    "通信レイヤで SSFE によってエラーが検出されました : {0}"
            }
        },
        {   "11700",
            new String[] {
                /* SQLSTATE */   "S1000", 
                /* Log Level */  "Error",
                /* Message */    "不正なオブジェクト タイプです。"
            }
        },
        {   "11701",
            new String[] {
                /* SQLSTATE */   "07001", 
                /* Log Level */  "Error",
                /* Message */    "パラメータ {0, number, integer} が指定されていません。"
            }
        },
        {   "11702",
            new String[] {
                /* SQLSTATE */   "S1009", 
                /* Log Level */  "Error",
                /* Message */    "パラメータ インデックスが無効です。"
            }
        },
        {   "11703",
            new String[] {
                /* SQLSTATE */   "S1000", 
                /* Log Level */  "Error",
                /* Message */    "渡されたオブジェクトはデータ型 {0} の有効な値を含んでいません。"
            }
        },
        {   "11704",
            new String[] {
                /* SQLSTATE */   "S1C00", 
                /* Log Level */  "Error",
                /* Message */    "PreparedStatement {0} 関数にパラメータを渡すことはできません。"
            }
        },
        {   "11705",
            new String[] {
                /* SQLSTATE */   "22000", 
                /* Log Level */  "Error",
                /* Message */    "渡された {0} 値は無限大より大きいか、無限小より小さい。"
            }
        },
        {   "11706",
            new String[] {
                /* SQLSTATE */   "08S01", 
                /* Log Level */  "Error",
                /* Message */    "ストリーム オブジェクトの読み取り中に I/O エラーが発生しました。"
            }
        },
        {   "11707",
            new String[] {
                /* SQLSTATE */   "08S01", 
                /* Log Level */  "Error",
                /* Message */    "指定された長さ ({0, number, integer}) が、ストリーム オブジェクトで使用可能な長さより大きい値になっています。"
            }
        },
        {   "11708",
            new String[] {
                /* SQLSTATE */   "08S01", 
                /* Log Level */  "Warning",
                /* Message */    "指定された長さ ({0, number, integer}) が、ストリーム オブジェクトの文字数より小さい値になっています。"
            }
        },
        {   "11709",
        	new String[] {
    			/* SQLSTATE */   "22000", 
	            /* Log Level */  "Error",
                /* Message */    "Parameter {0} : Value {2} is out of range for {1} type."
    		}
        },
        {   "11800",
            new String[] {
                /* SQLSTATE */   "08004", 
                /* Log Level */  "Fatal",
                /* Message */    "空きソケットがありません。しばらくしてから再実行してください。"
            }
        },
        {   "11801",
            new String[] {
                /* SQLSTATE */   "08004", 
                /* Log Level */  "Fatal",
                /* Message */    "接続 ID 割り当て中にエラーが発生しました。"
            }
        },
        {   "11802",
            new String[] {
                /* SQLSTATE */   "08004", 
                /* Log Level */  "Fatal",
                /* Message */    "接続が無効です。"
            }
        },
        {   "11803",
            new String[] {
                /* SQLSTATE */   "HY018", 
                /* Log Level */  "Error",
                /* Message */    "キャンセル コマンドの実行に失敗しました。"
            }
        },
        {   "11804",
            new String[] {
                /* SQLSTATE */   "S1010", 
                /* Log Level */  "Fatal",
                /* Message */    "接続は終了しています。"
            }
        },
        {   "11805",
            new String[] {
                /* SQLSTATE */   "08001", 
                /* Log Level */  "Fatal",
                /* Message */    "{1} のポート {0} に接続できませんでした。"

            }
        },
        {
        	"11806",
        	new String[]	{
        		"08S01",
        		"Fatal",
        		"プロキシは、Belvilor サーバーからの読み取りおよび書き込みができませんでした。"
        	}
        },
        {
        	"11807",
        	new String[]	{
        		"08S01",
        		"FATAL",
        		"プロキシは、ソケットにタイムアウトを設定できませんでした。"
        	}
        },
        {   "11900",
            new String[] {
                /* SQLSTATE */   "S1000", 
                /* Log Level */  "Error",
                /* Message */    "パラメータ {0} が null です。"
            }
        },
        {   "11901",
            new String[] {
                /* SQLSTATE */   "S1C00", 
                /* Log Level */  "Error",
                /* Message */    "ドライバは関数 {0} をサポートしていません。"
            }
        },
        {   "11902",
            new String[] {
                /* SQLSTATE */   "S1C00", 
                /* Log Level */  "Error",
                /* Message */    "ドライバはデータ型 {0} をサポートしていません。"
            }
        },
        {   "11903",
            new String[] {
                /* SQLSTATE */   "07006", 
                /* Log Level */  "Error",
                /* Message */    "データ型が定義されていません。"
            }
        },
        {   "11904",
            new String[] {
                /* SQLSTATE */   "S1000", 
                /* Log Level */  "Error",
                /* Message */    "パラメータ {0} は null でなければなりません。この検索はサポートされていません。"
            }
        },
        {   "11905",
            new String[] {
                /* SQLSTATE */   "S1000", 
                /* Log Level */  "Error",
                /* Message */    "パラメータ {0} が範囲外です。"
            }
        },
        {   "11906",
            new String[] {
                /* SQLSTATE */   "S1000", 
                /* Log Level */  "Fatal",
                /* Message */    "内部エラーです。"
            }
        },
        {   "11907",
            new String[] {
                /* SQLSTATE */   "S1C00", 
                /* Log Level */  "Error",
                /* Message */    "ドライバは、{1} に渡された引数 {0} をサポートしていません。"
            }
        },
        {   "11950",
            new String[] {
                /* SQLSTATE */   "S1000", 
                /* Log Level */  "Fatal",
                /* Message */    "トレース ファイルを開けません。"
            }
        },
        {   "11951",
            new String[] {
                /* SQLSTATE */   "08000", 
                /* Log Level */  "Fatal",
                /* Message */    "トレース レベルが無効です。"
            }
        },
        {   "11952",
            new String[] {
                /* SQLSTATE */   "S1000", 
                /* Log Level */  "Fatal",
                /* Message */    "トレース中に I/O エラーが発生しました。"
            }
        },
        {   "11960",
            new String[] {
                /* SQLSTATE */   "08001", 
                /* Log Level */  "Error",
                /* Message */    "DataSource Property のパスワードが設定されていません。"
            }
        },
        {   "11961",
            new String[] {
                /* SQLSTATE */   "08001", 
                /* Log Level */  "Error",
                /* Message */    "DataSource Property のユーザーが設定されていません。"
            }
        },
        {   "11963",
            new String[] {
                /* SQLSTATE */   "IM013", 
                /* Log Level */  "Error",
                /* Message */    "DataSource の setLogWriter 実行中に I/O エラーが発生しました。"
            }
        },
        {   "11971",
            new String[] {
                /* SQLSTATE */   "08004", 
                /* Log Level */  "Error",
                /* Message */    "PooledConnections の数が最大接続数を超えています。"
            }
        },
        {   "11972",
            new String[] {
                /* SQLSTATE */   "08001", 
                /* Log Level */  "Error",
                /* Message */    "PooledConnection {0} の確立に失敗しました。"
            }
        }
    };

    /**
     *  Returns the strings and their translations.
     */
    public Object[][] getContents() {
        // Returns the shared static array itself, not a copy. ListResourceBundle reads it once,
        // when it first builds its lookup table, so changes made to the array after that are not
        // seen by lookups.
        return contents;
    }

    /**
     *  Checks if the passed in error is due to lost communication with
     *  the server or due to some other IO error.
     */
     public static boolean isConnectionError(int err) {

        // Only codes 11300 through 11303 count as connection errors: 11300 and 11301 are failures
        // to connect, and 11302 and 11303 are failed reads from and writes to the server. Both
        // ends of the range are inclusive, so 11300 and 11303 return true while 11299 and 11304
        // return false. Other codes whose SQLSTATE is also 08S01, such as 11313, 11316 or 11806,
        // fall outside the range and return false here. A new connection error gets reported here
        // only if its code falls inside the range or the range is widened. The keys in the table
        // are strings, so a caller holding a key such as "11302" has to pass its numeric value
        // 11302.
        if (err >= errors.CON_UNKNOWN_HOST && err <= errors.CON_NO_WRITE)
            return true;
        else
            return false;
     }
}
