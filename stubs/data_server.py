#!/usr/bin/env python3
"""Stand-in for the remote market-data server that JqDataApi.post calls, which can't be reached here.

Start: python3 stubs/data_server.py PORT MOB PWD. It serves the POST calls of ../shared/server-api.md
on 127.0.0.1:PORT for the one account MOB/PWD, working out each reply from the files in stubs/data/.
"""
import csv
import json
import os
import secrets
import sys
from datetime import datetime
from http.server import BaseHTTPRequestHandler, HTTPServer

DATA = os.path.join(os.path.dirname(os.path.abspath(__file__)), 'data')
BOOK = [f'{side}{level}_{kind}' for side in 'ab' for kind in 'vp' for level in range(1, 6)]
STATE = {'token': None, 'left': 1000000}


def load(name):
    with open(os.path.join(DATA, name), encoding='utf-8') as f:
        return json.load(f) if name.endswith('.json') else list(csv.DictReader(f))


SECURITIES, BARS, TICKS, FACTORS, EXTRAS, MEMBERS, FUNDS = map(load, (
    'securities.csv', 'bars.csv', 'ticks.csv', 'factors.csv', 'extras.csv', 'index_stocks.csv', 'funds.json'))


def now():
    return datetime.now().strftime('%Y-%m-%d %H:%M:%S')


def when(text, end=False):
    """A day, minute or second as yyyy-MM-dd HH:mm:ss; a day alone starts, or with end closes, at its edge."""
    return text + (' 23:59:59' if end else ' 00:00:00')[len(text) - 10:]


def span(rows, key, req, count=None):
    """The rows whose key lies from the request's date to its end_date (now when left out), the last count."""
    start, end = when(req.get('date') or '0000-01-01'), when(req.get('end_date') or now(), True)
    rows = [r for r in rows if start <= when(r[key]) <= end]
    return rows[-count:] if count else rows


def kind(code):
    return next((r['type'] for r in SECURITIES if r['code'] == code), None)


def table(columns, rows):
    return '\n'.join([','.join(columns)] + [','.join(r[c] for c in columns) for r in rows]) + '\n', len(rows)


def lines(codes):
    codes = list(codes)
    return '\n'.join(codes), len(codes)


def get_token(req, renew=True):
    if (req.get('mob'), req.get('pwd')) != (MOB, PWD):
        return 'error: wrong mob or pwd', 0
    if renew or not STATE['token']:
        STATE['token'] = secrets.token_hex(16)
    return STATE['token'], 0


def get_current_token(req):
    return get_token(req, False)


def get_query_count(req):
    return str(STATE['left']), 0


def get_all_securities(req):
    day = req.get('date')
    return table(list(SECURITIES[0])[:-1], [r for r in SECURITIES if r['type'] == req.get('code')
                                            and (not day or r['start_date'] <= day <= r['end_date'])])


def get_security_info(req):
    return table(list(SECURITIES[0]), [r for r in SECURITIES if r['code'] == req.get('code')])


def get_index_stocks(req):
    day = req.get('date') or now()[:10]
    return lines(r['code'] for r in MEMBERS if r['index'] == req.get('code') and r['start_date'] <= day <= r['end_date'])


def get_pause_stocks(req):
    return lines(r['code'] for r in BARS if r['unit'] == '1d' and r['date'] == req.get('date') and r['paused'] == '1')


def get_price(req):
    code, unit = req.get('code'), req.get('unit')
    columns = list(BARS[0])[2:9] + (list(BARS[0])[9:14] if unit == '1d' else []) + (
        ['open_interest'] if kind(code) == 'futures' else [])
    rows = [r for r in BARS if r['code'] == code and r['unit'] == unit]
    return table(columns, span(rows, 'date', req, req.get('count')))


def get_current_price(req):
    newest = [[r for r in TICKS if r['code'] == code][-1:] for code in req.get('code', '').split(',')]
    return table(['code', 'current'], sum(newest, []))


def get_fq_factor(req):
    code = req.get('code')
    rows = [r for r in FACTORS if r['code'] == code]
    newest = float(rows[-1]['factor']) if rows else 1
    factor = (lambda r: r['factor']) if req.get('fq') == 'post' else (lambda r: str(round(float(r['factor']) / newest, 6)))
    return table(['date', code], [{'date': r['date'], code: factor(r)} for r in span(rows, 'date', req)])


def get_call_auction(req):
    codes = req.get('code', '').split(',')
    rows = [r for r in TICKS if r['code'] in codes and '09:15:00' <= r['time'][11:] <= '09:25:59']
    return table(['code', 'time', 'current', 'volume', 'money'] + BOOK, span(rows, 'time', req))


def get_ticks(req):
    code = req.get('code')
    rows = [r for r in TICKS if r['code'] == code]
    if req.get('skip'):
        rows = [r for i, r in enumerate(rows) if i == 0 or r['volume'] != rows[i - 1]['volume']]
    if not req.get('count') and not req.get('date'):
        req = dict(req, date=(req.get('end_date') or now())[:10])
    columns = list(TICKS[0])[1:8] + [c for c in BOOK if kind(code) != 'futures' or c[1] == '1']
    return table(columns, span(rows, 'time', req, req.get('count')))


def get_extras(req):
    rows = span([r for r in EXTRAS if r['code'] == req.get('code')], 'date', req)
    return table(['date'] + [c for c in list(EXTRAS[0])[2:] if any(r[c] for r in rows)], rows)


def get_fund_info(req):
    fund = FUNDS.get(req.get('code'))
    return (json.dumps(fund, ensure_ascii=False), 1) if fund else ('error: no such fund', 0)


get_price_period, get_ticks_period = get_price, get_ticks


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        req = json.loads(self.rfile.read(int(self.headers.get('Content-Length', 0))) or '{}')
        method = str(req.get('method'))
        call = globals().get(method) if method.startswith('get_') else None
        if not call:
            body = 'error: unknown method ' + method
        elif method not in ('get_token', 'get_current_token') and (
                not STATE['token'] or req.get('token') != STATE['token']):
            body = 'error: invalid token'
        else:
            body, rows = call(req)
            STATE['left'] -= rows
        data = body.encode('utf-8')
        self.send_response(200)
        self.send_header('Content-Type', 'text/plain; charset=utf-8')
        self.send_header('Content-Length', str(len(data)))
        self.end_headers()
        self.wfile.write(data)


if __name__ == '__main__':
    MOB, PWD = sys.argv[2], sys.argv[3]
    HTTPServer(('127.0.0.1', int(sys.argv[1])), Handler).serve_forever()
